/*
 * Represents one hit from a global menu search, which is either a category or an item. It is built
 * from a parsed JSearchResult, or for a known item from just its item and category ids. The raw
 * type string is mapped to ResultType, and image paths are joined to their base URLs. The two
 * getters check resultType to decide which stored id to return.
 */
package com.garrevio.whitelabel.models.categories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.items.UCGlobalSearch;

public class SearchResult {
    private final String    menuSearchResultType    ;
    public  final String    name                    ;
    private final int       id                      ;
    public  final String    appImage                ;

    public  final int       itemId                  ;
    private final int       categoryId              ;
    public  final String    itemType                ;
    public  final double    price                   ;
    public  final double    menuPrice               ;
    public  final String    appGridImage            ;


    public  final String    appImageForScale        ;
    public  final String    appGridImageForScale    ;
    /**
     * Null when the type string is neither "category" nor "item"; both getters then take their
     * non-matching branch.
     */
    public  final SearchResult.ResultType resultType;

    public enum ResultType {
        CATEGORY,
        ITEM
    }

    public SearchResult(@NonNull UCGlobalSearch.JSearchResult jSearchResult, @Nullable String imageGridBaseurl, @Nullable String baseImageUrl) {

        menuSearchResultType = jSearchResult.menuSearchResultType;
        name = jSearchResult.name;
        id = jSearchResult.id;
        appImage = jSearchResult.app_image;
        itemId = jSearchResult.item_id;
        categoryId = jSearchResult.cat_id;
        itemType = jSearchResult.item_type;
        price = jSearchResult.price;
        menuPrice = jSearchResult.menu_price;
        appGridImage = jSearchResult.appGridImage;

        // Each image address needs a non-empty path and a non-null base: base "img/" with path
        // "a.png" gives "img/a.png", and any other case gives null.
        if (appImage != null && appImage.length() > 0 && baseImageUrl != null) {
            appImageForScale = baseImageUrl + appImage;
        } else {
            appImageForScale = null;
        }

        if (appGridImage != null && appGridImage.length() > 0 && imageGridBaseurl != null) {
            appGridImageForScale = imageGridBaseurl + appGridImage;
        } else {
            appGridImageForScale = null;
        }

        // The comparison is exact and case-sensitive, so "Category" results in a null resultType.
        if (menuSearchResultType != null && menuSearchResultType.equals("category")) {
            resultType = SearchResult.ResultType.CATEGORY;
        } else if (menuSearchResultType != null && menuSearchResultType.equals("item")) {
            resultType = SearchResult.ResultType.ITEM;
        } else {
            resultType = null;
        }
    }

    /**
     * Builds an item result with no name, price or images; id stays 0, which getParentCategoryId
     * never reads because resultType is ITEM.
     */
    public SearchResult(int itemId, int categoryId) {

        menuSearchResultType = null;
        name = null;
        this.id = 0;
        appImage = null;
        this.itemId = itemId;
        this.categoryId = categoryId;
        itemType = null;
        price = 0;
        menuPrice = 0;
        appGridImage = null;
        appImageForScale = null;
        appGridImageForScale = null;
        resultType = SearchResult.ResultType.ITEM;
    }

    /**
     * A category hit is its own parent, so its id is returned; items and unknown types return
     * categoryId, e.g. a category with id 7 gives 7.
     */
    public int getParentCategoryId() {
        return resultType == SearchResult.ResultType.CATEGORY ? id : categoryId;
    }

    /**
     * Returns -1 for any result not typed ITEM, including one with a null resultType.
     */
    public int getItemIdForItemType() {
        return resultType == SearchResult.ResultType.ITEM ? itemId : -1;
    }
}
