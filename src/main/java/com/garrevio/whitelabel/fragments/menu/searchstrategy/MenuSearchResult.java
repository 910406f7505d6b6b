/*
 * Holds one snapshot of a filtered menu: the category searched, its matching subcategories and its
 * matching items.
 */
package com.garrevio.whitelabel.fragments.menu.searchstrategy;

import androidx.annotation.Nullable;

import com.garrevio.whitelabel.models.categories.Category;
import com.garrevio.whitelabel.models.categories.Item;

public class MenuSearchResult {
    @Nullable
    private Category category = null;
    @Nullable
    private Category[] subCategories = null;
    @Nullable
    private Item[] items = null;

    /**
     * Replaces all three fields in one call, so getters never return a mix of old and new results.
     */
    public void setData(@Nullable Category currentCategory, @Nullable Category[] results, @Nullable Item[] items) {
        category = currentCategory;
        subCategories = results;
        this.items = items;
    }

    @Nullable
    public Category getCategory() {
        return category;
    }

    @Nullable
    public Category[] getSubCategories() {
        return subCategories;
    }

    @Nullable
    public Item[] getItems() {
        return items;
    }
}
