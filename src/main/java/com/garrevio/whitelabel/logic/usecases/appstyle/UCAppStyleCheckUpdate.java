/*
 * Decides at startup whether the stored app style is current and makes sure it ends up loaded.
 * requestRaw sends the business id, then compares the server's lastUpdated with the timestamp and
 * database version that UCAppStyleGet saves in default SharedPreferences. A match reloads AppStyle
 * from the local database; otherwise UCAppStyleGet runs synchronously to fetch and store a fresh
 * copy. Either success path sets StartupChecklist.appStyle and emits true.
 */
package com.garrevio.whitelabel.logic.usecases.appstyle;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.activities.StartupChecklist;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.appstyle.db.DBHelper;

import dagger.Lazy;

import javax.inject.Inject;

import rx.Single;
import rx.singles.BlockingSingle;

/**
 * Checks whether the app-style needs updating.
 * Get updated version, if it does.
 */
public final class UCAppStyleCheckUpdate extends UseCase<Void, Boolean> {

    @Keep
    public static final class Request {
        public int businessId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        @Keep
        public static final class Result extends BaseResult {
            public String lastUpdated;
        }
        public Result result;
    }

    @Inject WhitelabelApp app;
    @Inject AppStyle appStyle;
    @Inject DBHelper dbHelper;
    /**
     * Lazy, so UCAppStyleGet is only built when the stored copy is stale and is never constructed
     * on the up-to-date path.
     */
    @Inject Lazy<UCAppStyleGet> ucGetAppStyleLazy;

    public UCAppStyleCheckUpdate(UseCaseDependencies dependencies) {
        super(dependencies, "checkAppStyleUpdate.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Void input) {
        final Request request = new Request();
        request.businessId = constants.BUSINESS_ID;
        debugRequest(request);
        return api.appStyleCheckUpdate(runtimeUrl(), request).map(response -> {
            debugResponse(response);

            // don't call updateSession, yet. First, check version number.
            if (weNeedNewerVersion(response)) return false;

            updateSessionToken(response);

            if (response.result.status) {
                final SharedPreferences sharedPrefs =
                        PreferenceManager.getDefaultSharedPreferences(app);
                // UCAppStyleGet writes both keys only after its database write succeeds; on a
                // first run storedUpdated is null, the equals check fails and a full fetch
                // follows.
                final String storedUpdated =
                        sharedPrefs.getString("styleLastUpdated", null);
                final int storedDbVersion =
                        sharedPrefs.getInt("styleLastDatabaseVersion", 0);
                // The literal 4 must match the database version UCAppStyleGet stores; a stored 0
                // (never saved) or any other value forces a refetch even when the timestamps
                // agree.
                if (response.result.lastUpdated.equals(storedUpdated)
                        && storedDbVersion == 4
                ) {
                    // app-style is up to date, but we still need to reload the vars from the db
                    appStyle.setFromDb(dbHelper.getReadableDatabase());
                    StartupChecklist.appStyle = true;
                    return true;
                } else {
                    // load the app style
                    final boolean result = BlockingSingle.from(ucGetAppStyleLazy.get().requestRaw(null)).value();
                    if (result) StartupChecklist.appStyle = true;
                    return result;
                }
            } else return false;
        });
    }
}
