/*
 * Sends a table selection for the store currently held in StoreCache. Callers build a Request with
 * createRequest, and requestRaw fills in the selected store's id, posts it and maps the reply: the
 * Response passes through only when status is true, while a newer-version requirement or a false
 * status yields null. Without a selected store the Single fails with a NullPointerException and
 * the server is not called.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Single;
import rx.functions.Func1;

/**
 * Registers a table alert for the selected store, signalling which table the customer is at
 */
@Singleton
public class UCSelectTable extends UseCase<UCSelectTable.Request, UCSelectTable.Response> {

    @Inject
    StoreCache storeCache;

    @Keep
    public static final class TableRequestResult {

        public boolean status;

        public String message;

    }

    @Keep
    public static final class Response extends BaseResponse {

        public TableRequestResult result;

    }

    @Keep
    public static final class Request {

        public int storeId;

        public String tableName;

    }

    public UCSelectTable(UseCaseDependencies dependencies) {
        super(dependencies, "registerTableAlert.json");
        DI.getAppComponent().inject(this);
    }

    /**
     * Leaves storeId at 0; requestRaw overwrites it with the selected store's id, so any value set
     * beforehand is lost.
     */
    public static Request createRequest(String tableName) {
        Request request = new Request();
        request.tableName = tableName;
        return request;
    }

    @Override
    public Single<Response> requestRaw(Request request) {
        // The caller's Request is mutated, with storeId written into it before sending.
        final Store selectedStore = storeCache.getSelectedStore();
        if (selectedStore != null) {
            request.storeId = selectedStore.storeId;
            debugRequest(request);
            return api.selectTable(runtimeUrl(), request).map(new Func1<Response, Response>() {
                @Override
                public Response call(Response response) {
                    debugResponse(response);


                    if (weNeedNewerVersion(response)) {
                        return null;
                    }

                    updateSessionToken(response);

                    if (response.result.status) {
                        return response;
                    } else {
                        return null;
                    }
                }
            });
        } else {
            return Single.error(new NullPointerException("no store selected"));
        }

    }

}
