package com.garrevio.whitelabel.views;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.di.AppComponent;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.Colour;

/**
 * Finds the app style resources (palette colours and fonts) that the styled views refer to by id.
 */
public final class StyledResourceFinder {

    public static final int FONT_DEFAULT = 0;
    public static final int FONT_ITALIC = 1;
    public static final int FONT_LIGHT = 2;
    public static final int FONT_REGULAR = 3;
    public static final int FONT_BOLD = 4;

    private StyledResourceFinder() {
        //Utility class only.
    }

    /**
     * Gets a colour of the app style palette.
     *
     * @param colourId the palette id of the colour (see the color_* integers).
     * @param fallback the colour to use when the app style has no such colour.
     * @return the colour.
     */
    public static int getColor(int colourId, int fallback) {
        AppComponent component = DI.getAppComponent();
        AppStyle appStyle = component != null ? component.appStyle() : null;
        if (appStyle == null || appStyle.colours == null)
            return fallback;

        Colour colour = appStyle.colours.get(colourId, null);
        return colour != null ? colour.color : fallback;
    }

    /**
     * Gets the app font for a font style: 1 italic, 2 light, 3 regular, 4 bold; 0 (or any other) keeps the view's font.
     * The fonts are read from the assets (fonts/Roboto-*.ttf); the system font of the same style stands in when missing.
     */
    @Nullable
    public static Typeface getFont(int fontStyle, Context context) {
        switch (fontStyle) {
            case FONT_ITALIC:
                return fontOrFallback(context, "Roboto-Italic", Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
            case FONT_LIGHT:
                return fontOrFallback(context, "Roboto-Light", Typeface.create("sans-serif-light", Typeface.NORMAL));
            case FONT_REGULAR:
                return fontOrFallback(context, "Roboto-Regular", Typeface.DEFAULT);
            case FONT_BOLD:
                return fontOrFallback(context, "Roboto-Bold", Typeface.DEFAULT_BOLD);
            default:
                return null;
        }
    }

    private static Typeface fontOrFallback(Context context, String fontName, Typeface fallback) {
        Typeface typeface = FontCache.getFont(fontName, context.getAssets());
        return typeface != null ? typeface : fallback;
    }
}
