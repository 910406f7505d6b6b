/*
 * Turns one menu level (a category's header image and description, its subcategories and its
 * items) into a flat list of row descriptors for a RecyclerView, and inserts each item's basket
 * lines directly after that item. update() rebuilds the descriptor list and keeps the category and
 * item arrays it was given. onCreateViewHolder, onBindViewHolder and getItemId later resolve each
 * descriptor back into those arrays, the basket or the item cache by index or id. The injected
 * fields are filled in the constructor, so every other method relies on that injection having run
 * first.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.StoreHelper;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.Category;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.categories.ItemCache;
import com.garrevio.whitelabel.models.categories.SearchResultsCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.inject.Inject;

public final class MenuListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes, stored in MenuItemDescriptor.type and returned by getItemViewType.
     * onCreateViewHolder builds a banner-category holder for VH_TYPE_BANNER_CATEGORY and for any
     * value it does not test explicitly.
     */
    private static final int VH_TYPE_CATEGORY = 0, VH_TYPE_ITEM = 1,
            VH_TYPE_BASKET_ITEM = 2, VH_TYPE_BASKET_ITEM_COMPLEX = 3,
            VH_TYPE_BANNER_CATEGORY = 4, VH_TYPE_BANNER_SUBTITLE_HEADER = 5,
            VH_TYPE_CATEGORY_DESCRIPTION = 6;
    /**
     * One descriptor per visible row. Indexes inside descriptors point into currentCategories,
     * currentItems or the basket, so this list is only valid together with the arrays stored by
     * the same update() call.
     */
    private final ArrayList<MenuItemDescriptor> dataSet = new ArrayList<>(20);
    private final IMenuController controller;
    /**
     * When true, items are bound with their second flag set to false, and when false that flag is
     * true.
     */
    private boolean isLoyaltyRewardsMode;
    private Category[] currentCategories;
    private Item[] currentItems;
    private Category currentCategory;

    @Inject Basket basket;
    @Inject ItemCache itemCache;
    @Inject Picasso picasso;
    @Inject AppStyle appStyle;
    @Inject StyleConstants styleConstants;
    @Inject StoreCache storeCache;
    @Inject StoreHelper storeHelper;
    @Inject BusinessProfile businessProfile;
    @Inject SearchResultsCache searchResultsCache;

    /**
     * Injection runs before anything else because update() and the binders use the injected
     * fields. Stable ids make RecyclerView rely on getItemId for each row.
     */
    public MenuListAdapter(@NonNull final IMenuController controller, boolean isLoyaltyRewardsMode) {
        DI.getAppComponent().inject(this);
        setHasStableIds(true);
        this.controller = controller;
        this.isLoyaltyRewardsMode = isLoyaltyRewardsMode;
    }

    /**
     * Rows come in a fixed order: subtitle header, description, subcategories, then each item
     * followed by its basket lines. For example, a category with a header image and no
     * description, two subcategories (the second marked showAsBanner) and one item with two basket
     * lines gives BANNER_SUBTITLE_HEADER, CATEGORY(0), BANNER_CATEGORY(1), ITEM(0), then two
     * basket rows with index 0 and 1 and that item's id, which is six rows.
     */
    public void update(@Nullable final Category[] currentCategories,
                       @Nullable final Item[] currentItems,
                       @Nullable final Category category) {
        dataSet.clear();
        if (category != null && category.appHeaderImageForScale != null && !category.appHeaderImageForScale.isEmpty()) {
            dataSet.add(new MenuItemDescriptor(VH_TYPE_BANNER_SUBTITLE_HEADER));
        }
        if (category != null && category.spannedDescription != null && category.spannedDescription.length() > 0) {
            dataSet.add(new MenuItemDescriptor(VH_TYPE_CATEGORY_DESCRIPTION));
        }
        int count = (currentCategories != null) ? currentCategories.length : 0;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if (currentCategories[i].showAsBanner) {
                    dataSet.add(new MenuItemDescriptor(VH_TYPE_BANNER_CATEGORY, i));
                } else {
                    dataSet.add(new MenuItemDescriptor(VH_TYPE_CATEGORY, i));
                }
            }
        }
        this.currentCategories = currentCategories;
        if (this.currentCategories != null) {
            for (final Category c : this.currentCategories) {
                String url = c.appHeaderImageForScale;
                if (url != null && !url.isEmpty()) {
                    // fetch() with no target only warms Picasso's cache, so category header images
                    // are ready when later shown.
                    picasso.load(url).fetch();
                }
            }
        }

        count = (currentItems != null) ? currentItems.length : 0;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                dataSet.add(new MenuItemDescriptor(VH_TYPE_ITEM, i));
                int itemId = currentItems[i].itemId;
                // Basket lines are looked up by item id. Each descriptor stores the line's
                // position j and the item id, and both are resolved again at bind time rather than
                // holding the BasketItem.
                final BasketItem[] basketItems = basket.getBasketItemsForId(itemId);
                if (basketItems != null && basketItems.length > 0) {
                    for (int j = 0; j < basketItems.length; j++) {
                        // A line uses the complex layout if the line itself is complex, if the
                        // item has default ingredients, or if the selected store has multiple
                        // subscription days for the current delivery mode. The last two conditions
                        // depend only on the item and the store, so when either holds, every line
                        // of that item is complex.
                        if ((basketItems[j].isComplex())
                                || currentItems[i].hasDefaultIngredients()
                                || storeHelper.hasMultipleSubscriptionDays(storeCache.getSelectedStore(), basket.isForDelivery())) {
                            dataSet.add(new MenuItemDescriptor(VH_TYPE_BASKET_ITEM_COMPLEX, j, itemId));
                        } else {
                            dataSet.add(new MenuItemDescriptor(VH_TYPE_BASKET_ITEM, j, itemId));
                        }
                    }
                }
            }
        }
        this.currentItems = currentItems;
        currentCategory = category;
        // A full refresh is used because the whole descriptor list was replaced.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VH_TYPE_BANNER_SUBTITLE_HEADER) {
            return new BannerSubtitleHeaderViewHolder(inflater.inflate(R.layout.menu_banner_subtitle_header_vh, parent, false),
                    picasso, appStyle);
        } else if (viewType == VH_TYPE_CATEGORY_DESCRIPTION) {
            View view = inflater.inflate(R.layout.menu_category_description_viewholder, parent, false);
            return new CategoryDescriptionViewHolder(view, appStyle);
        } else if (viewType == VH_TYPE_CATEGORY) {
            View view = inflater.inflate(R.layout.menu_category_viewholder, parent, false);
            return new CategoryViewHolder(view, controller, picasso, appStyle, styleConstants);
        } else if (viewType == VH_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.menu_item_viewholder, parent, false);
            return new ItemViewHolder(view, controller, picasso, parent.getContext(), styleConstants, basket, storeCache.getSelectedStore());
        } else if (viewType == VH_TYPE_BASKET_ITEM) {
            View view = inflater.inflate(R.layout.menu_basket_item_viewholder, parent, false);
            return new BasketItemViewHolder(view, controller);
        } else if (viewType == VH_TYPE_BASKET_ITEM_COMPLEX) {
            View view = inflater.inflate(R.layout.menu_basket_complex_item_viewholder, parent, false);
            return new BasketComplexItemViewHolder(view, controller);
        } else {
            return new CategoryBannerViewHolder(
                    inflater.inflate(R.layout.menu_category_banner_vh, parent, false),
                    controller, picasso, appStyle, styleConstants);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MenuItemDescriptor descriptor = dataSet.get(position);
        switch (descriptor.type) {
            case VH_TYPE_CATEGORY_DESCRIPTION: {
                ((CategoryDescriptionViewHolder) holder).bind(currentCategory);
                break;
            }
            case VH_TYPE_BANNER_SUBTITLE_HEADER: {
                ((BannerSubtitleHeaderViewHolder) holder).bind(currentCategory);
                break;
            }

            case VH_TYPE_ITEM: {
                // The third argument is true only for the item whose id equals the search cache's
                // currently selected item id.
                final Item item = getItemByIndex(descriptor.index);
                ((ItemViewHolder) holder).bind(item, !isLoyaltyRewardsMode, item.itemId == searchResultsCache.getCurrentlySelectedItemId());
                break;
            }

            case VH_TYPE_CATEGORY: {
                final Category category = getCategory(descriptor.index);
                ((CategoryViewHolder) holder).bind(category);
                break;
            }

            case VH_TYPE_BASKET_ITEM: {
                // The item is taken from the item cache by id and may be null, since getItemById
                // is marked @Nullable.
                final BasketItem basketItem = getBasketItem(descriptor.itemId, descriptor.index);
                ((BasketItemViewHolder) holder).bind(basketItem, getItemById(descriptor.itemId));
                break;
            }

            case VH_TYPE_BASKET_ITEM_COMPLEX: {
                final BasketItem basketItem = getBasketItem(descriptor.itemId, descriptor.index);
                ((BasketComplexItemViewHolder) holder).bind(basketItem, getItemById(descriptor.itemId));
                break;
            }

            case VH_TYPE_BANNER_CATEGORY: {
                final Category category = getCategory(descriptor.index);
                ((CategoryBannerViewHolder) holder).bind(category);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataSet.get(position).type;
    }

    /**
     * Ids are split into ranges so row kinds do not collide: categories use their raw id, items
     * add Integer.MAX_VALUE and basket lines add twice that. For example, item id 5 gives
     * 2147483652 and basket lineId 5 gives 4294967294 + 5 = 4294967299.
     */
    @Override
    public long getItemId(int position) {
        final MenuItemDescriptor descriptor = dataSet.get(position);
        switch (descriptor.type) {
            case VH_TYPE_ITEM:
                // Casting to long before the addition keeps the sum from overflowing int.
                return (long) getItemByIndex(descriptor.index).itemId + Integer.MAX_VALUE;
            case VH_TYPE_BASKET_ITEM:
            case VH_TYPE_BASKET_ITEM_COMPLEX:
                return (long) getBasketItem(descriptor.itemId, descriptor.index).lineId + Integer.MAX_VALUE * 2L;
            case VH_TYPE_BANNER_SUBTITLE_HEADER:
            case VH_TYPE_CATEGORY_DESCRIPTION:
                // The subtitle header and description rows both use the current category's id.
                return currentCategory.id;
            default:
                return getCategory(descriptor.index).id;
        }
    }

    private Category getCategory(int index) {
        return currentCategories[index];
    }

    private Item getItemByIndex(int index) {
        return currentItems[index];
    }

    @Nullable
    private Item getItemById(int itemId) {
        return itemCache.getItem(itemId);
    }

    @Nullable
    private BasketItem getBasketItem(int itemId, int index) {
        final BasketItem[] basketItems = basket.getBasketItemsForId(itemId);
        if (basketItems != null) return basketItems[index];
        return null;
    }

    /**
     * Returns the index within currentItems, not a row position in dataSet, which also counts
     * header, category and basket rows. Returns -1 when currentItems is null or holds no item with
     * this id.
     */
    public int getItemPositionById(int itemId) {
        if (this.currentItems != null) {
            for( int i = 0; i < this.currentItems.length; i++ ) {
                Item item = this.currentItems[i];
                if (item.itemId == itemId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Identifies one row. An index or itemId of -1 marks a field that the row type does not use.
     */
    private class MenuItemDescriptor {

        final int type, index, itemId;

        MenuItemDescriptor(int type) {
            this.type = type;
            this.index = -1;
            this.itemId = -1;
        }

        MenuItemDescriptor(int type, int index) {
            this.type = type;
            this.index = index;
            this.itemId = -1;
        }

        MenuItemDescriptor(int type, int index, int itemId) {
            this.type = type;
            this.index = index;
            this.itemId = itemId;
        }
    }
}
