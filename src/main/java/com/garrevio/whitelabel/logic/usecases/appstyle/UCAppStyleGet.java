/*
 * Downloads the full app style (settings, texts, images, image paths and colours), applies it in
 * memory, then persists it in the background. requestRaw asks for static data, checks the version
 * and status, and passes the Result to AppStyle.setFromJson on the calling thread. A single-thread
 * executor then writes AppStyle to SQLite and records lastUpdated plus database version 4 in
 * default SharedPreferences, the two values UCAppStyleCheckUpdate compares on its next run.
 */
package com.garrevio.whitelabel.logic.usecases.appstyle;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import rx.Single;

import timber.log.Timber;

/**
 * get the entire app style from the server, and store it.
 */
public final class UCAppStyleGet extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public int businessId;
        public int staticData;
    }

    @Keep
    public static final class JSetting {
        public int setting_id;
        public int integer_value;
        public String string_value;
        public double double_value;
        public boolean bool_value;
    }

    @Keep
    public static final class JText {
        public int text_id;
        public String title;
        public String contentHTMLString;
    }

    @Keep
    public static final class JImage {
        public int image_id;
        public String filename;
        public int mdpi_1x_available;
        public int hdpi_1_5x_available;
        public int xhdpi_2x_available;
        public int xxhdpi_3x_available;
    }

    @Keep
    public static final class JImagePath {
        public String path;
        public double scale;
    }

    @Keep
    public static final class JColour {
        public int colour_id;
        public int alpha;
        public int red;
        public int green;
        public int blue;
    }

    /**
     * Payload of the response; the arrays hold the style entries, and lastUpdated is the stamp
     * later saved to preferences.
     */
    @Keep
    public static final class Result extends BaseResult {
        public String lastUpdated;
        public JSetting[] settings;
        public JText[] texts;
        public JImage[] images;
        public JImagePath[] imagePaths;
        public JColour[] colours;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }


    @Inject WhitelabelApp app;
    @Inject AppStyle appStyle;
    @Inject DBHelper dbHelper;
    /**
     * One worker thread, so queued database writes run one at a time in submission order and never
     * overlap.
     */
    final ExecutorService databaseThreadService = Executors.newSingleThreadExecutor();

    public UCAppStyleGet(UseCaseDependencies dependencies) {
        super(dependencies, "getAppStyle.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void input) {
        final Request request = new Request();
        request.businessId = constants.BUSINESS_ID;
        request.staticData = 1;
        debugRequest(request);
        return api.getAppStyle(runtimeUrl(), request).map(response -> {
            debugResponse(response);
            // Returns before updateSessionToken, so the session token is left untouched when the
            // app version is too old.
            if (weNeedNewerVersion(response)) return false;
            updateSessionToken(response);
            if (response.result.status) {
                appStyle.setFromJson(response.result, constants);
                // store in the database asynchronously
                databaseThreadService.submit(() -> {
                    try {
                        appStyle.writeToDb(dbHelper.getWritableDatabase());
                        final SharedPreferences prefs =
                                PreferenceManager.getDefaultSharedPreferences(app);
                        // Preferences are written only after writeToDb returns; if it throws, the
                        // catch skips them, and the next check finds a mismatch and fetches again.
                        prefs.edit().putString("styleLastUpdated", response.result.lastUpdated)
                                .putInt("styleLastDatabaseVersion",
                                        4)
                                .apply();
                    } catch (Exception x) {
                        Timber.e(x, "writing to sqlite database failed!");
                    }
                });
                return true;
            }
            else return false;
        });
    }
}
