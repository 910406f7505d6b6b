/*
 * Fetches the global-search detail pages for one category id and loads them into the shared
 * ItemCache. requestRaw builds a Request from the session token, business id, optional menu group
 * and category, then sends it through the api. The reply maps to a Boolean: false when an app
 * update is required or the server reports failure, true otherwise. Each returned page is cached
 * under its own category id, using the single set of image paths from the result.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.logic.usecases.UseCase;
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCGetGlobalSearchDetails extends UseCase<Integer, Boolean> {

    /**
     * These fields are filled by DI.getAppComponent().inject(this) in the constructor, after the
     * super call, so the base constructor cannot see them but requestRaw can.
     */
    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    @Inject ItemCache itemCache;

    public UCGetGlobalSearchDetails(UseCaseDependencies useCaseDependencies) {
        super(useCaseDependencies, "getGlobalSearchDetails.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(Integer categoryId) {
        Request req = new Request();
        req.sessionToken = sessionLazy.get().getSessionToken();
        req.businessId = constants.BUSINESS_ID;
        // With menu groups on, a selected store is required, and without one the Single fails
        // before any request is sent. With menu groups off, menuGroupId stays at the int default
        // of 0.
        if (businessProfile.useMenuGroups) {
            Store store = storeCache.getSelectedStore();
            if (store != null)
                req.menuGroupId = store.menuGroupId;
            else
                return Single.error(new NullPointerException("selected store delivery information is null!"));
        }
        req.categoryId = categoryId;
        debugRequest(req);
        // The version check runs before updateSessionToken, so a reply demanding a newer app
        // returns false and leaves the session token untouched.
        return api
                .getGlobalSearchDetails(runtimeUrl(), req)
                .map(response -> {
                    debugResponse(response);

                    // need a newer version of the app?
                    if (weNeedNewerVersion(response)) return false;

                    // update user session
                    updateSessionToken(response);

                    if (response.result.status) {
                        JImagePaths imagePaths = response.result.imagePaths;
                        JPages[] pages = response.result.pages;

                        // Cache responses(pages)
                        if (pages != null
                                && pages.length > 0
                                && imagePaths != null) {

                            // Caching is skipped when pages is null or empty or imagePaths is
                            // null, yet the result still maps to true. Each page passes null as
                            // the discount id and shares the same five image path arrays. For
                            // example, pages for categories 3 and 7 make two cacheResponse calls,
                            // keyed 3 and 7.
                            for (JPages page : pages)
                                itemCache.cacheResponse(constants,
                                        page.categoryId,
                                        null,
                                        page.subCategories,
                                        page.items,
                                        imagePaths.itemImagePaths,
                                        imagePaths.categoryImagePaths,
                                        imagePaths.bannerImagePaths,
                                        imagePaths.markerImagePaths,
                                        imagePaths.listHeaderImagePaths,
                                        page.multibuyDiscounts);
                        }

                        // success
                        return true;
                    } else {
                        return false;
                    }
                });
    }


    /**
     * Request body fields. businessId and menuGroupId are primitives, so an unset menu group reads
     * as 0.
     */
    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        public int menuGroupId;
        public int categoryId;
    }


    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }


    @Keep
    public static final class Result extends BaseResult {
        public JImagePaths imagePaths;
        public JPages[] pages;
    }


    @Keep
    public static final class JImagePaths {
        public UCItemGetCategories.JImagePath[] itemImagePaths;
        public UCItemGetCategories.JImagePath[] categoryImagePaths;
        public UCItemGetCategories.JImagePath[] bannerImagePaths;
        public UCItemGetCategories.JImagePath[] markerImagePaths;
        public UCItemGetCategories.JImagePath[] listHeaderImagePaths;
    }


    /**
     * One page of a category, holding its items, subcategories and multibuy discounts in the
     * category endpoint's JSON types so they can go straight to ItemCache. categoryTitle is not
     * read by requestRaw.
     */
    @Keep
    public static final class JPages {
        public int categoryId;
        public String categoryTitle;
        public UCItemGetCategories.JItem[] items;
        public UCItemGetCategories.JCategory[] subCategories;
        public UCItemGetCategories.JMultibuyDiscount[] multibuyDiscounts;
    }
}
