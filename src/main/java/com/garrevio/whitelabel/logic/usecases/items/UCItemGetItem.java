/*
 * Loads one item by its id. requestRaw builds a Request from the id, the session token read on
 * each call and the injected business profile's id, then posts it through the inherited api. A
 * reply with a true status is handed to ItemCache along with its image and marker image paths, and
 * whatever the cache returns is emitted as the Item. Every other outcome emits null. The base
 * class receives the name "getItem.json".
 */
package com.garrevio.whitelabel.logic.usecases.items;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemCache;

import javax.inject.Inject;

import rx.Single;

public final class UCItemGetItem extends UseCase<Integer, Item> {
    @Inject
    BusinessProfile businessProfile;
    @Inject
    ItemCache itemCache;

    public UCItemGetItem(UseCaseDependencies dependencies) {
        super(dependencies, "getItem.json");

        // Fills businessProfile and itemCache. requestRaw reads both, so this must run before any
        // request.
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Item> requestRaw(Integer itemId) {
        UCItemGetItem.Request request = new UCItemGetItem.Request();
        request.itemId = itemId;
        request.sessionToken = sessionLazy.get().getSessionToken();
        request.businessId = businessProfile.businessId;

        debugRequest(request);
        return api.itemGetItem(runtimeUrl(), request)
                .map(response -> {
                    debugResponse(response);
                    // Emits null rather than an error, so subscribers must handle a null Item; the
                    // session token is not updated on this path.
                    if (weNeedNewerVersion(response)) return null;
                    // Runs before the status check, so the token is updated even when status is
                    // false and null is emitted.
                    updateSessionToken(response);

                    if (response.result.status) {
                        return itemCache.cacheResponse(constants, response.result.item, response.result.imagePaths, response.result.markerImagePaths);
                    }
                    return null;
                });
    }

    @Keep
    public static final class Request {
        int businessId;
        int itemId;
        String sessionToken;
    }

    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        @Keep
        public static final class Result extends BaseResult {
            public UCItemGetCategories.JItem item;
            public UCItemGetCategories.JImagePath[] imagePaths;
            public UCItemGetCategories.JImagePath[] markerImagePaths;
        }
    }
}
