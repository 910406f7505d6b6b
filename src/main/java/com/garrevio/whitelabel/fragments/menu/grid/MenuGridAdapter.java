/*
 * Feeds a RecyclerView with one menu category. Row 0 is a category description header, and every
 * later row is one item from the array passed to update. update stores the array and the category
 * and triggers a full rebind. getItemViewType picks the header type only for position 0,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder shifts the position down by
 * one to index the array. An item row is marked selected when its id equals the selected id held
 * by the injected search results cache.
 */
package com.garrevio.whitelabel.fragments.menu.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.menu.CategoryDescriptionViewHolder;
import com.garrevio.whitelabel.fragments.menu.IMenuController;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.Category;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public final class MenuGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the only two values getItemViewType returns, and onCreateViewHolder treats any
     * value other than the description type as an item.
     */
    public static final int VH_TYPE_ITEM = 1;
    public static final int VH_TYPE_CATEGORY_DESCRIPTION = 6;

    @Inject
    Constants constants;

    @Inject
    Picasso picasso;

    @Inject
    Basket basket;

    @Inject
    StyleConstants styleConstants;

    @Inject
    StoreCache storeCache;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    SearchResultsCache searchResultsCache;

    @Inject
    AppStyle appStyle;

    /**
     * Passed through the holder factory to each item holder, which uses it for its callbacks.
     */
    private final IMenuController controller;
    private boolean isLoyaltyRewardsMode;
    private boolean isSingleColumn;
    @Nullable private Item[] dataSet;
    @Nullable private Category currentCategory;

    public MenuGridAdapter(@NonNull IMenuController controller, boolean isLoyaltyRewardsMode, boolean isSingleColumn) {
        // Injection must run first because onCreateViewHolder reads the injected fields.
        DI.getAppComponent().inject(this);
        this.controller = controller;
        this.isLoyaltyRewardsMode = isLoyaltyRewardsMode;
        this.isSingleColumn = isSingleColumn;
    }

    /**
     * Either argument may be null. A null array empties the list entirely, header included, while
     * an empty array still shows the header on its own.
     */
    public void update(@Nullable Item[] items, @Nullable Category category) {
        this.dataSet = items;
        this.currentCategory = category;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VH_TYPE_CATEGORY_DESCRIPTION) {
            View view = inflater.inflate(R.layout.menu_category_description_viewholder, parent, false);
            return new CategoryDescriptionViewHolder(view, this.appStyle);
        }

        // The factory receives the traits override setting read from constants and, as its last
        // argument, the negation of the loyalty rewards flag.
        return ItemHolderFactory.getInstance(inflater, parent, isSingleColumn, this.constants.useTraitsOverride(), false, styleConstants, basket, picasso, controller, !this.isLoyaltyRewardsMode);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VH_TYPE_CATEGORY_DESCRIPTION) {
            // Account for the category description view  that is shown at the top of the menu
            ((CategoryDescriptionViewHolder)holder).bind(currentCategory);
            return;
        }

        if (dataSet != null) {
            // Subtracting one skips the header row, so position 3 binds dataSet[2]; when dataSet
            // is null the holder is left unbound.
            Item item = dataSet[position - 1];
            ItemHolder itemHolder = (ItemHolder)holder;
            itemHolder.bind(item, item.itemId == this.searchResultsCache.getCurrentlySelectedItemId());
        }
    }

    @Override
    public int getItemCount() {
        // Account for the category description view that is shown at the top of the menu
        return dataSet != null ? dataSet.length + 1 : 0;
    }

    /**
     * Returns the index within the item array, not the adapter position; add one for the header to
     * get the row, so index 2 is row 3. Returns -1 when the id is absent or no data has been set.
     */
    public int getItemPositionById(int itemId) {
        if (dataSet != null) {
            for (int i = 0; i < dataSet.length; ++i) {
                if (dataSet[i].itemId == itemId) return i;
            }
        }

        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Account for the category description view  that is shown at the top of the menu
        return position == 0 ? VH_TYPE_CATEGORY_DESCRIPTION : VH_TYPE_ITEM;
    }
}
