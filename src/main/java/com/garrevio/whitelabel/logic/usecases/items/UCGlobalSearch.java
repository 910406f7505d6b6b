/*
 * Runs a free-text menu search and stores the hits in the shared SearchResultsCache. requestRaw
 * builds a Request with the session token, business id, optional menu group and search term, posts
 * it through the api and maps the reply to a Boolean. A successful reply always replaces the cache
 * contents: with converted SearchResult objects when hits exist, or with null when there are none.
 * Failure or a required app update returns false and leaves the cache as it was.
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
import com.garrevio.whitelabel.models.categories.SearchResult;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.user.StoreCache;

import javax.inject.Inject;

import rx.Single;

public class UCGlobalSearch extends UseCase<String, Boolean> {

    /**
     * These fields are injected in the constructor by the app component, after the UseCase super
     * constructor has run.
     */
    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    @Inject SearchResultsCache searchResultsCache;

    public UCGlobalSearch(UseCaseDependencies useCaseDependencies) {
        super(useCaseDependencies, "globalSearch.json");
        DI.getAppComponent().inject(this);
    }

    @Override
    public Single<Boolean> requestRaw(String searchKey) {
        Request req = new Request();
        req.sessionToken = sessionLazy.get().getSessionToken();
        req.businessId = constants.BUSINESS_ID;
        // Menu-group businesses need a selected store. If none is set, the Single errors out and
        // no network call is made.
        if (businessProfile.useMenuGroups) {
            Store store = storeCache.getSelectedStore();
            if (store != null)
                req.menuGroupId = store.menuGroupId;
            else
                return Single.error(new NullPointerException("selected store delivery information is null!"));
        }
        req.searchTerm = searchKey;
        debugRequest(req);
        // The session token is refreshed only after the version check passes, because a
        // newer-version reply short-circuits to false first.
        return api
                .globalSearch(runtimeUrl(), req)
                .map(response -> {
                    debugResponse(response);

                    // need a newer version of the app?
                    if (weNeedNewerVersion(response)) return false;

                    // update user session
                    updateSessionToken(response);
                    // An empty or missing searchResult still counts as success: the cache is reset
                    // to null and true is returned. So true means the search ran, not that
                    // anything matched.
                    if (response.result.status) {

                        // do we have any results?
                        if (response.result.searchResult != null
                                && response.result.searchResult.length > 0) {

                            // build image paths
                            String itemImgSrc = constants.getAssetDomain() + ItemCache.getScaledImagePath(
                                    response.result.itemImagePaths,
                                    constants.SCALE_FACTOR);
                            String catImgSrc = constants.getAssetDomain() + ItemCache.getScaledImagePath(
                                    response.result.categoryImagePaths,
                                    constants.SCALE_FACTOR);

                            // convert JSearchResult ===> SearchResult
                            SearchResult[] results = new SearchResult[response.result.searchResult.length];
                            // Results keep server order, and every SearchResult gets the same item
                            // and category image prefixes built above. For example, three
                            // JSearchResult entries yield a three-element array, index for index.
                            for (int i = 0 ; i < results.length; i++)
                                results[i] = new SearchResult(response.result.searchResult[i], itemImgSrc, catImgSrc);

                            // cache results
                            searchResultsCache.cacheSearchResults(results);
                        } else {
                            // reset cache
                            searchResultsCache.cacheSearchResults(null);
                        }

                        return true;
                    } else {
                        return false;
                    }
                });
    }

    @Keep
    public static final class Request {
        public String sessionToken;
        public int businessId;
        public int menuGroupId;
        public String searchTerm;
    }


    @Keep
    public static final class Response extends BaseResponse {
        public Result result;
    }


    @Keep
    public static final class Result extends BaseResult {
        public JSearchResult[] searchResult;
        public UCItemGetCategories.JImagePath[] categoryImagePaths;
        public UCItemGetCategories.JImagePath[] itemImagePaths;
        public String searchTerm;
    }


    /**
     * A raw search hit as received from the server, with mixed snake_case and camelCase field
     * names. It is used only through the SearchResult constructor.
     */
    @Keep
    public static final class JSearchResult {
        public String menuSearchResultType;
        public String name;
        public double price;
        public String app_image;
        public String appGridImage;
        public int cat_id;
        public double menu_price;
        public int item_id;
        public String item_type;
        public int id;
    }
}
