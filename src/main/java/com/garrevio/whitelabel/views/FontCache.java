/*
 * Loads a typeface by base name from the fonts/ asset folder and keeps it in a static map for
 * later calls. A lookup tries the .ttf file first and then the .otf file; for example, "Foo" tries
 * fonts/Foo.ttf and then fonts/Foo.otf.
 */
package com.garrevio.whitelabel.views;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Font Cache
 */
public final class FontCache {

    public static final String FONT_LEAGUE_GOTHIC_REGULAR = "LeagueGothic-Regular";
    public static final String FONT_ENGLISH_GROTESQUE_MEDIUM = "EnglishGrotesque-Medium";
    public static final String FONT_BREWDOG_COND = "BREWDOG-Cond";

    public static final String FILE_EXTENSION_TTF = ".ttf";
    public static final String FILE_EXTENSION_OTF = ".otf";

    /**
     * Holds only successful loads. A name that failed to load is tried again on every call.
     */
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    private FontCache() {
    }

    public static Typeface getFont(final String font, final AssetManager assets) {

        if (cache.containsKey(font))
            return cache.get(font);

        Typeface typeface = null;
        // Any exception while loading is swallowed. A missing file therefore falls through to the
        // next attempt, and a name with neither file returns null.
        try {
            typeface = Typeface.createFromAsset(assets, "fonts/" + font + FILE_EXTENSION_TTF);
        } catch (Exception ignore) { /* ignored */ }

        // if ttf can not be found
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(assets, "fonts/" + font + FILE_EXTENSION_OTF);
            } catch (Exception ignore) { /* ignored */ }
        }

        if (typeface != null)
            cache.put(font, typeface);

        return typeface;
    }
}
