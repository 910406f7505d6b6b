/*
 * Keeps four id-keyed lookups of styling data (colours, texts, display settings and image urls)
 * and loads them from either the parsed server result or the style database. setFromJson and
 * setFromDb each build fresh SparseArrays, swap them into the volatile fields, and only then push
 * true into a BehaviorSubject. That way isInitialized and the main-thread observable report
 * readiness only after a full load. writeToDb replaces the four tables with the current arrays,
 * which setFromDb later reads back in the same shape: colours as packed ARGB ints and images as
 * complete urls.
 */
package com.garrevio.whitelabel.models.appstyle;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.logic.usecases.appstyle.UCAppStyleGet;
import com.garrevio.whitelabel.models.appstyle.db.DBContract.AppTextTable;
import com.garrevio.whitelabel.models.appstyle.db.DBContract.ColourTable;
import com.garrevio.whitelabel.models.appstyle.db.DBContract.ImagePathTable;
import com.garrevio.whitelabel.models.appstyle.db.DBContract.StaticDisplaySettingTable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * The business's app style (colours, texts, display settings and image urls, each by its id),
 * loaded from getAppStyle.json or from the style database.
 */
public final class AppStyle {

    /**
     * Each lookup is replaced whole, never edited in place, so a reader that takes the reference
     * once sees one consistent array.
     */
    public volatile SparseArray<Colour> colours = new SparseArray<>();
    public volatile SparseArray<AppText> texts = new SparseArray<>();
    public volatile SparseArray<StaticDisplaySetting> settings = new SparseArray<>();
    /** image id -> full url of the image in the density bucket of the device */
    public volatile SparseArray<String> imageScaledPaths = new SparseArray<>();

    /**
     * Starts false and turns true after the first complete load from either source; later loads
     * emit true again.
     */
    private final BehaviorSubject<Boolean> subject = BehaviorSubject.create(false);

    public boolean isInitialized() {
        return subject.getValue();
    }

    /**
     * A BehaviorSubject gives each new subscriber its current value first, so the subscriber
     * learns at once whether a load already happened, then receives later loads on the main
     * thread.
     */
    public Observable<Boolean> appStyleSubjectStateObservableOnMain() {
        return subject.observeOn(AndroidSchedulers.mainThread());
    }

    public void setFromJson(@NonNull UCAppStyleGet.Result result, @NonNull Constants constants) {
        final SparseArray<Colour> newColours = new SparseArray<>();
        // A missing list leaves that lookup empty, and the empty array still replaces whatever an
        // earlier load held.
        if (result.colours != null) {
            for (UCAppStyleGet.JColour c : result.colours) {
                // Color.argb packs four 0-255 channels into one int; for example alpha 255, red
                // 255, green 0 and blue 0 give opaque red. A repeated colour_id keeps the later
                // entry.
                newColours.put(c.colour_id, new Colour(c.colour_id, Color.argb(c.alpha, c.red, c.green, c.blue)));
            }
        }
        final SparseArray<AppText> newTexts = new SparseArray<>();
        if (result.texts != null) {
            for (UCAppStyleGet.JText t : result.texts) {
                newTexts.put(t.text_id, new AppText(t.text_id, t.title, t.contentHTMLString));
            }
        }
        final SparseArray<StaticDisplaySetting> newSettings = new SparseArray<>();
        if (result.settings != null) {
            for (UCAppStyleGet.JSetting s : result.settings) {
                newSettings.put(s.setting_id, new StaticDisplaySetting(s));
            }
        }
        final SparseArray<String> newImages = new SparseArray<>();
        if (result.images != null) {
            for (UCAppStyleGet.JImage image : result.images) {
                final String path = scaledPath(image, result.imagePaths, constants.SCALE_FACTOR);
                // An image with no matching scale path is left out, so looking up its id returns
                // null.
                if (path != null) {
                    newImages.put(image.image_id, constants.getAssetDomain() + path + "/" + image.filename);
                }
            }
        }
        // All four arrays are built before any is published, and the subject fires last, so an
        // observer reacting to true reads the new data.
        colours = newColours;
        texts = newTexts;
        settings = newSettings;
        imageScaledPaths = newImages;
        subject.onNext(true);
    }

    /** the path of the image's scale nearest the device's: the device's own if the image has it, else the largest it has */
    @Nullable
    private static String scaledPath(UCAppStyleGet.JImage image, @Nullable UCAppStyleGet.JImagePath[] paths, double deviceScale) {
        if (paths == null) return null;
        final double[] scales = {1.0, 1.5, 2.0, 3.0};
        final boolean[] available = {image.mdpi_1x_available == 1, image.hdpi_1_5x_available == 1,
                image.xhdpi_2x_available == 1, image.xxhdpi_3x_available == 1};
        // Stays -1 when the image flags no scale as available; no path carries that scale, so the
        // method returns null and the image gets no url.
        double scale = -1;
        // Walks the scales from smallest to largest, keeping the last available one and stopping
        // on an exact match. A device at 2.0 with only 1x and 3x gives 3.0, while a device at 1.5
        // with 1x, 1.5x and 3x stops at 1.5. Matching is exact, so a device scale such as 2.625
        // never matches and the largest available scale wins.
        for (int i = 0; i < scales.length; i++) {
            if (!available[i]) continue;
            scale = scales[i];
            if (scale == deviceScale) break;
        }
        for (UCAppStyleGet.JImagePath p : paths) {
            if (p.scale == scale) return p.path;
        }
        return null;
    }

    public void writeToDb(@NonNull SQLiteDatabase db) {
        // One transaction covers the deletes and inserts. If any step throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, leaving the previous
        // rows in place.
        db.beginTransaction();
        try {
            // The tables are emptied first so ids dropped from the style leave no rows behind.
            db.delete(ColourTable.TABLE_NAME, null, null);
            db.delete(AppTextTable.TABLE_NAME, null, null);
            db.delete(StaticDisplaySettingTable.TABLE_NAME, null, null);
            db.delete(ImagePathTable.TABLE_NAME, null, null);
            // The volatile field is read once into a local, so the loop walks one array even if a
            // load swaps the field meanwhile.
            final SparseArray<Colour> c = colours;
            for (int i = 0; i < c.size(); i++) {
                final ContentValues v = new ContentValues();
                v.put(ColourTable.COLUMN_COLOUR_ID, c.keyAt(i));
                v.put(ColourTable.COLUMN_COLOUR_VALUE, c.valueAt(i).color);
                db.insert(ColourTable.TABLE_NAME, null, v);
            }
            final SparseArray<AppText> t = texts;
            for (int i = 0; i < t.size(); i++) {
                final ContentValues v = new ContentValues();
                v.put(AppTextTable.COLUMN_TEXT_ID, t.keyAt(i));
                v.put(AppTextTable.COLUMN_TITLE, t.valueAt(i).title);
                v.put(AppTextTable.COLUMN_HTML_STRING, t.valueAt(i).htmlString);
                db.insert(AppTextTable.TABLE_NAME, null, v);
            }
            final SparseArray<StaticDisplaySetting> s = settings;
            for (int i = 0; i < s.size(); i++) {
                final StaticDisplaySetting setting = s.valueAt(i);
                final ContentValues v = new ContentValues();
                v.put(StaticDisplaySettingTable.COLUMN_SETTING_ID, setting.settingId);
                v.put(StaticDisplaySettingTable.COLUMN_STRING_VALUE, setting.stringValue);
                // Stored as 1 or 0; setFromDb reads any non-zero value back as true.
                v.put(StaticDisplaySettingTable.COLUMN_BOOL_VALUE, setting.boolValue ? 1 : 0);
                v.put(StaticDisplaySettingTable.COLUMN_INTEGER_VALUE, setting.integerValue);
                v.put(StaticDisplaySettingTable.COLUMN_DOUBLE_VALUE, setting.doubleValue);
                db.insert(StaticDisplaySettingTable.TABLE_NAME, null, v);
            }
            final SparseArray<String> p = imageScaledPaths;
            for (int i = 0; i < p.size(); i++) {
                final ContentValues v = new ContentValues();
                v.put(ImagePathTable.COLUMN_IMAGE_ID, p.keyAt(i));
                v.put(ImagePathTable.COLUMN_PATH, p.valueAt(i));
                db.insert(ImagePathTable.TABLE_NAME, null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void setFromDb(@NonNull SQLiteDatabase db) {
        final SparseArray<Colour> newColours = new SparseArray<>();
        // Try-with-resources closes each cursor even when a read throws; getColumnIndexOrThrow
        // throws IllegalArgumentException if a column is missing.
        try (Cursor c = db.query(ColourTable.TABLE_NAME, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                final int id = c.getInt(c.getColumnIndexOrThrow(ColourTable.COLUMN_COLOUR_ID));
                newColours.put(id, new Colour(id, c.getInt(c.getColumnIndexOrThrow(ColourTable.COLUMN_COLOUR_VALUE))));
            }
        }
        final SparseArray<AppText> newTexts = new SparseArray<>();
        try (Cursor c = db.query(AppTextTable.TABLE_NAME, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                final int id = c.getInt(c.getColumnIndexOrThrow(AppTextTable.COLUMN_TEXT_ID));
                newTexts.put(id, new AppText(id, c.getString(c.getColumnIndexOrThrow(AppTextTable.COLUMN_TITLE)),
                        c.getString(c.getColumnIndexOrThrow(AppTextTable.COLUMN_HTML_STRING))));
            }
        }
        final SparseArray<StaticDisplaySetting> newSettings = new SparseArray<>();
        try (Cursor c = db.query(StaticDisplaySettingTable.TABLE_NAME, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                final int id = c.getInt(c.getColumnIndexOrThrow(StaticDisplaySettingTable.COLUMN_SETTING_ID));
                newSettings.put(id, new StaticDisplaySetting(id,
                        c.getString(c.getColumnIndexOrThrow(StaticDisplaySettingTable.COLUMN_STRING_VALUE)),
                        c.getInt(c.getColumnIndexOrThrow(StaticDisplaySettingTable.COLUMN_BOOL_VALUE)) != 0,
                        c.getInt(c.getColumnIndexOrThrow(StaticDisplaySettingTable.COLUMN_INTEGER_VALUE)),
                        c.getDouble(c.getColumnIndexOrThrow(StaticDisplaySettingTable.COLUMN_DOUBLE_VALUE))));
            }
        }
        final SparseArray<String> newImages = new SparseArray<>();
        try (Cursor c = db.query(ImagePathTable.TABLE_NAME, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                newImages.put(c.getInt(c.getColumnIndexOrThrow(ImagePathTable.COLUMN_IMAGE_ID)),
                        c.getString(c.getColumnIndexOrThrow(ImagePathTable.COLUMN_PATH)));
            }
        }
        // As in setFromJson, nothing is published until all four tables have been read.
        colours = newColours;
        texts = newTexts;
        settings = newSettings;
        imageScaledPaths = newImages;
        subject.onNext(true);
    }
}
