/*
 * Requests the table list for the store currently selected in StoreCache. requestRaw stamps the
 * caller's Request with the session token and that store's id, then maps the reply to the
 * Response. It maps to null instead when a newer version is needed or status is false. With no
 * store selected it returns an error Single and sends nothing.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;

@Singleton
public class UCGetStoreTables extends UseCase<UCGetStoreTables.Request, UCGetStoreTables.Response> {

    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;

    public UCGetStoreTables(UseCaseDependencies deps) {
        super(deps, "getStoreTables.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Response> requestRaw(@NonNull Request request) {

        // The token is written before the store check, so the caller's Request is modified even
        // when the call ends in an error.
        request.sessionToken = sessionLazy.get().getSessionToken();

        Store selectedStore = storeCache.getSelectedStore();
        // Without a selected store there is no id to send. The call is refused as a
        // NullPointerException delivered through the Single, not thrown.
        if (selectedStore  != null) {
            request.storeId = selectedStore.storeId;

            debugRequest(request);

            return api.getStoreTables(runtimeUrl(), request).map(response -> {
                debugResponse(response);
                // The version check comes before updateSessionToken, so a reply asking for a newer
                // version leaves the token unchanged.
                if (weNeedNewerVersion(response) == true) return null;
                updateSessionToken(response);
                 if (response.result.status == true) return response;
                return null;
            });

        } else return Single.error(new NullPointerException("no store selected"));
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int storeId;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public TablesResult result;
    }

    @Keep
    public static final class TablesResult extends BaseResult {
        public JTable[] tables;
    }

    @Keep
    public static final class JTable {
        public String name;
        public int places;
    }
}
