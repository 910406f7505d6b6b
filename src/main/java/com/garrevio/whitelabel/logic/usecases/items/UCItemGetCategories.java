/*
 * Loads the items and subcategories of one menu category, or of one multibuy discount, and stores
 * them in the shared ItemCache. Callers build the Request with createRequest or
 * createRequestForMultiDiscounts. requestRaw then fills in the session token, the push-for-beer
 * flag and either the menu group or the business id, sends the request, and maps the reply to a
 * Boolean. The nested J* classes mirror the server JSON, and the global search use cases reuse
 * them as their item, category, image path and discount shapes.
 */
package com.garrevio.whitelabel.logic.usecases.items;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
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

public final class UCItemGetCategories extends UseCase<UCItemGetCategories.Request, Boolean> {

    /**
     * These fields are set by the app component inside the constructor, and requestRaw reads all
     * three.
     */
    @Inject BusinessProfile businessProfile;
    @Inject ItemCache itemCache;
    @Inject StoreCache storeCache;

    public UCItemGetCategories(UseCaseDependencies useCaseDependencies) {
        super(useCaseDependencies, "getCategoriesAndItems.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(@NonNull Request requestData) {
        // requestData is modified in place, so the caller's Request object ends up carrying the
        // token and ids that were sent.
        requestData.sessionToken = sessionLazy.get().getSessionToken();
        // This only ever sets the flag to true. A fresh Request therefore sends false when the
        // selected store is null or lacks isPushForBeerEnabled.
        if(storeCache.getSelectedStore() != null && storeCache.getSelectedStore().isPushForBeerEnabled)
            requestData.allowPushForBeer = true;
        // Menu-group businesses send the selected store's menuGroupId and leave businessId as the
        // caller set it, which is null from both factory methods. Other businesses set businessId
        // from businessProfile. A missing selected store fails the Single before the request is
        // sent.
        if (businessProfile.useMenuGroups) {
            Store store = storeCache.getSelectedStore();
            if (store != null)
                requestData.menuGroupId = store.menuGroupId;
            else
                return Single.error(new NullPointerException("selected store delivery information is null!"));
        } else {
            requestData.businessId = businessProfile.businessId;
        }

        debugRequest(requestData);
        return api
                .itemGetCategories(runtimeUrl(), requestData)
                .map(response -> {
                    debugResponse(response);

                    // need a newer version of the app?
                    if (weNeedNewerVersion(response)) return false;

                    // update user session
                    updateSessionToken(response);

                    // Cache entries are keyed by the request's own categoryId and discountId,
                    // either of which may be null. For example, createRequest(4) caches under
                    // category 4 with a null discount id. This runs only after the version check
                    // has passed and the session token has been updated.
                    if (response.result.status) {

                        // Cache response
                        itemCache.cacheResponse(constants,
                                requestData.categoryId,
                                requestData.discountId,
                                response.result.subCategories,
                                response.result.items,
                                response.result.itemImagePaths,
                                response.result.categoryImagePaths,
                                response.result.bannerImagePaths,
                                response.result.markerImagePaths,
                                response.result.listHeaderImagePaths,
                                response.result.multibuyDiscounts);

                        // success
                        return true;
                    } else {
                        return false;
                    }
                });
    }

    // ================================================================================================
    // Statics
    // ================================================================================================

    public static Request createRequest(Integer categoryId) {
        Request r = new Request();
        // Null and non-positive ids are dropped. createRequest(0) or createRequest(null) leaves
        // categoryId null, while createRequest(12) sets it to 12.
        if (categoryId != null && categoryId > 0) r.categoryId = categoryId;
        return r;
    }


    public static Request createRequestForMultiDiscounts(Integer discountId) {
        Request r = new Request();
        // Discount ids are filtered the same way. createRequestForMultiDiscounts(-1) leaves
        // discountId null, while 5 sets it to 5; categoryId stays null either way.
        if (discountId != null && discountId > 0) r.discountId = discountId;
        return r;
    }


    // ================================================================================================
    // Types
    // ================================================================================================

    @Keep
    public static final class Request {
        /**
         * requestRaw overwrites sessionToken, allowPushForBeer, and either menuGroupId or
         * businessId. Callers choose categoryId or discountId through the factory methods.
         */
        public String sessionToken;
        public Integer businessId;
        @Nullable
        public Integer menuGroupId = null;
        @Nullable
        public Integer categoryId = null;
        @Nullable
        public Integer discountId = null;
        @Nullable
        public boolean allowPushForBeer;
    }


    @Keep
    public static final class Response extends BaseResponse {
        public Result result;

        /**
         * The payload of a successful reply. Every array goes straight to ItemCache.cacheResponse
         * with no null checks here.
         */
        @Keep
        public static final class Result extends BaseResult {
            public JItem[] items;
            public JCategory[] subCategories;
            public JImagePath[] itemImagePaths;
            public JImagePath[] categoryImagePaths;
            public JImagePath[] bannerImagePaths;
            public JImagePath[] markerImagePaths;
            public JImagePath[] listHeaderImagePaths;
            public JMultibuyDiscount[] multibuyDiscounts;
        }
    }


    /**
     * One menu item as sent by the server. Its fields use the JSON key names, except eposCode,
     * which is mapped from epos_code.
     */
    @Keep
    public static final class JItem {
        public String name;
        public String appImage;
        public String appGridImage;
        public String appGridLargeImage;
        public double price;
        public int id;
        public double menuPrice;
        public String description;
        @SerializedName("epos_code")
        public String eposCode;
        public String availability_description;
        public Integer unitsInPack;
        public String unitMetric;
        public double wasPrice;
        public boolean variablePrice;
        public JItemOption[] options;
        public JItemSize[] sizes;
        public boolean isPizza;
        public boolean steppedDependencies;
        public boolean allowSubstitution;
        public boolean quickAdd;
        public int sold_out;
        public boolean acceptInstructions;
        public String compatibleMethods;
        public JItemMarker[] markers;
        public int age_restriction_years_old;
        public boolean timeSaleRestriction;
        public Double unitVolume;
    }


    @Keep
    public static final class JItemOption {
        public int id;
        public String placeholder;
        public String name;
        public int minSelected;
        public int instances;
        public boolean mutuallyExclusive;
        public boolean displayAsGrid;
        public JOptionValue[] values;
        public int[] dependencies;
        public boolean is_ingredients;
        public int extraCostInstancesThreshold;
    }


    @Keep
    public static final class JOptionValue {
        public int id;
        public String name;
        public double extraCost;
        /**
         * default is a Java keyword, so the JSON key is bound to a differently named field through
         * SerializedName.
         */
        @SerializedName("default")
        public int defaultQuantity;
        public JExtraSizeCost[] extraSizeCosts;
    }


    @Keep
    public static final class JExtraSizeCost {
        public int sizeId;
        public double extraCost;
    }


    @Keep
    public static final class JItemSize {
        public int id;
        public String name;
        public double price;
        /**
         * This uses the same keyword mapping as defaultQuantity, but reads the value as a flag
         * marking the default size.
         */
        @SerializedName("default")
        public boolean isDefault;
    }


    /**
     * A category entry; several snake_case JSON keys are mapped onto camelCase fields through
     * SerializedName.
     */
    @Keep
    public static final class JCategory {
        public int id;
        public String name;
        public String description;
        @SerializedName("app_image")
        public String appImage;
        public String subtitle;
        @SerializedName("show_banner_subtitle_in_list_header")
        public boolean showBannerSubtitleInListHeader;
        @SerializedName("list_header_image")
        public String listHeaderImage;
        public boolean gridMode;
        public String gridStyle;
        @SerializedName("push_for_beer")
        public boolean pushForBeer;
        @SerializedName("is_table_order_to_customplace")
        public boolean isAvailableForCustomOrdering;
        @SerializedName("is_table_order_to_room")
        public boolean isAvailableForRoomOrdering;
        public JBannerData bannerData;
    }


    /**
     * One image base path tagged with the scale it targets. The search use case picks among these
     * with ItemCache.getScaledImagePath.
     */
    @Keep
    public static final class JImagePath {
        public double scale;
        public String path;
    }


    /**
     * The font colour is carried as four separate int channels: red, green, blue and alpha.
     */
    @Keep
    public static final class JBannerData {
        public int itemId;
        public String image;
        public String voucherCode;
        public int fontRed;
        public int fontGreen;
        public int fontBlue;
        public int fontAlpha;
        public boolean clickable;
    }


    @Keep
    public static final class JItemMarker {
        public String letter;
        public String short_name;
        public String description;
        public boolean allergen;
        public String image;
    }


    /**
     * Links a discount id to the item ids it covers, plus an overlay image and text.
     */
    @Keep
    public static final class JMultibuyDiscount {
        public Integer discountId;
        public Integer[] itemIds;
        public String overlayImage;
        public String overlayText;
    }
}
