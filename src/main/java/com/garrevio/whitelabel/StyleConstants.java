/*
 * Resolves the app's themed colours, images and display settings from an AppStyle, using ids held
 * in integer resources. The constructor reads each id once. The StyleColour and StyleImage handles
 * then look their id up in the AppStyle's maps on every get(), so they return whatever the shared
 * AppStyle holds at that moment. A missing colour falls back to a fixed colour and a missing image
 * to null. The static getNotificationColor skips the AppStyle and reads the stored colour table
 * directly.
 */
package com.garrevio.whitelabel;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.Colour;
import com.garrevio.whitelabel.models.appstyle.StaticDisplaySetting;
import com.garrevio.whitelabel.models.appstyle.db.DBContract;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;

/**
 * The app style's colours, images and settings that screens use, each found by the id the res integers give it.
 * Values are read at get() time, so they follow the app style once it is loaded.
 */
public final class StyleConstants {

    /**
     * Each colour handle pairs a resource-given colour id with a colour to use when the app style
     * has no entry for that id; for example, COLOR_BASE_DARK gives Color.DKGRAY until the style
     * holds its id.
     */
    public final StyleColour COLOR_BASE_DARK;
    public final StyleColour COLOR_BASE_LIGHTER;
    public final StyleColour COLOR_FOREGROUND;
    public final StyleColour COLOR_FOREGROUND_DARKER;
    public final StyleColour COLOR_TABBAR_BACKGROUND;
    public final StyleColour LIST_CATEGORY_BACKGROUND;
    public final StyleColour QUANTITY_LABEL_BACKGROUND;
    public final StyleColour REMOVE_ITEM_BUTTON;
    public final StyleColour HIGHLIGHT_INCOMPATIBLE_ITEM;
    public final StyleColour HIGHLIGHT_GLOBAL_SEARCH_RESULT_ITEM;

    /**
     * Image handles return the scaled image path for their id, or null when the style has none, so
     * callers must handle a missing placeholder.
     */
    public final StyleImage IMAGE_STORE_LOGO_PLACEHOLDER;
    public final StyleImage IMAGE_CATEGORY_PLACEHOLDER;
    public final StyleImage IMAGE_BANNER_PLACEHOLDER;
    public final StyleImage IMAGE_SINGLE_COLUMN_GRID_PLACEHOLDER;
    public final StyleImage IMAGE_MULTI_COLUMN_GRID_PLACEHOLDER;

    /**
     * The inner handle classes are non-static, so they read this instance's style.
     */
    private final AppStyle appStyle;
    /**
     * These ids are read from resources once, in the constructor; the values behind them are
     * looked up only when asked for.
     */
    private final int splashLogoId;
    private final int largeSplashLogoSettingId;
    private final int buttonCornersRadiusSettingId;

    public StyleConstants(WhitelabelApp app, AppStyle appStyle) {
        this.appStyle = appStyle;
        final Resources res = app.getResources();
        COLOR_BASE_DARK = new StyleColour(res.getInteger(R.integer.color_base_dark), Color.DKGRAY);
        COLOR_BASE_LIGHTER = new StyleColour(res.getInteger(R.integer.color_base_lighter), Color.GRAY);
        COLOR_FOREGROUND = new StyleColour(res.getInteger(R.integer.color_foreground), Color.WHITE);
        COLOR_FOREGROUND_DARKER = new StyleColour(res.getInteger(R.integer.color_foreground_darker), Color.LTGRAY);
        COLOR_TABBAR_BACKGROUND = new StyleColour(res.getInteger(R.integer.color_tabbar_background), Color.BLACK);
        LIST_CATEGORY_BACKGROUND = new StyleColour(res.getInteger(R.integer.color_list_category_background), Color.WHITE);
        QUANTITY_LABEL_BACKGROUND = new StyleColour(res.getInteger(R.integer.color_quantity_label_background), Color.GRAY);
        REMOVE_ITEM_BUTTON = new StyleColour(res.getInteger(R.integer.color_remove_item_button), Color.RED);
        HIGHLIGHT_INCOMPATIBLE_ITEM = new StyleColour(res.getInteger(R.integer.color_highlight_incompatible_item), Color.LTGRAY);
        HIGHLIGHT_GLOBAL_SEARCH_RESULT_ITEM = new StyleColour(res.getInteger(R.integer.color_highlight_global_search_result_item), Color.YELLOW);

        IMAGE_STORE_LOGO_PLACEHOLDER = new StyleImage(res.getInteger(R.integer.storeLogoPlaceholderID));
        IMAGE_CATEGORY_PLACEHOLDER = new StyleImage(res.getInteger(R.integer.image_category_placeholder));
        IMAGE_BANNER_PLACEHOLDER = new StyleImage(res.getInteger(R.integer.image_banner_placeholder));
        IMAGE_SINGLE_COLUMN_GRID_PLACEHOLDER = new StyleImage(res.getInteger(R.integer.image_single_column_grid_placeholder));
        IMAGE_MULTI_COLUMN_GRID_PLACEHOLDER = new StyleImage(res.getInteger(R.integer.image_multi_column_grid_placeholder));

        splashLogoId = res.getInteger(R.integer.image_splash_logo);
        largeSplashLogoSettingId = res.getInteger(R.integer.setting_large_splash_logo);
        buttonCornersRadiusSettingId = res.getInteger(R.integer.setting_button_corners_radius);
    }

    public int getSplashLogoId() {
        return splashLogoId;
    }

    public boolean useLargeSplashLogo() {
        // An absent setting counts as false, so the large logo is used only when the style turns
        // it on.
        final StaticDisplaySetting setting = appStyle.settings.get(largeSplashLogoSettingId);
        return setting != null && setting.boolValue;
    }

    /** the corner radius all buttons take, or null when the app style leaves the buttons' own */
    @Nullable
    public Double getButtonCornersOverrideRadius() {
        // The value is boxed, so an absent setting comes back as null rather than 0.
        final StaticDisplaySetting setting = appStyle.settings.get(buttonCornersRadiusSettingId);
        return setting != null ? setting.doubleValue : null;
    }

    /** the notification colour, read from the stored app style (the app may run without a screen) */
    @ColorInt
    public static int getNotificationColor(Context context) {
        // Uses the same resource id as COLOR_BASE_LIGHTER, and below the same Color.GRAY fallback,
        // so the notification matches that colour without needing an AppStyle instance.
        final int id = context.getResources().getInteger(R.integer.color_base_lighter);
        // The application context must be a WhitelabelApp, or this cast throws ClassCastException.
        final SQLiteDatabase db = new DBHelper((WhitelabelApp) context.getApplicationContext()).getReadableDatabase();
        // Selects only the colour value column of the rows whose colour id equals the resource id,
        // with the id bound as a string argument.
        try (Cursor c = db.query(DBContract.ColourTable.TABLE_NAME, new String[]{DBContract.ColourTable.COLUMN_COLOUR_VALUE},
                DBContract.ColourTable.COLUMN_COLOUR_ID + " = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            // When several rows match, only the first is read; when no row matches, the result is
            // Color.GRAY.
            return c.moveToFirst() ? c.getInt(0) : Color.GRAY;
        } finally {
            // Try-with-resources closes the cursor before this finally closes the database,
            // including when the query throws.
            db.close();
        }
    }

    public final class StyleColour {
        private final int colourId;
        private final int fallback;

        StyleColour(int colourId, int fallback) {
            this.colourId = colourId;
            this.fallback = fallback;
        }

        @ColorInt
        public int get() {
            // The lookup runs on every call, so a colour added to the style after construction is
            // picked up.
            final Colour colour = appStyle.colours.get(colourId);
            return colour != null ? colour.color : fallback;
        }
    }

    public final class StyleImage {
        private final int imageId;

        StyleImage(int imageId) {
            this.imageId = imageId;
        }

        @Nullable
        public String get() {
            return appStyle.imageScaledPaths.get(imageId);
        }
    }
}
