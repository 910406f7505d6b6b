/*
 * Callbacks that list rows use to report taps, adds and removals of categories, menu items and
 * basket items. CategoryViewHolder calls onCategoryTap with its bound category.
 */
package com.garrevio.whitelabel.fragments.menu;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.categories.Category;
import com.garrevio.whitelabel.models.categories.Item;

import rx.functions.Action0;

public interface IMenuController {
    void onCategoryTap(@NonNull Category category);

    /**
     * The two Action0 arguments are no-argument callbacks handed over with the item, for the
     * implementation to run.
     */
    void onItemAdd(@NonNull Item item, boolean itemOverlayMode, Action0 onNoPopupShown, Action0 onPopupDismissed);

    void onItemOverlayTap(@NonNull Item item);

    void onItemDetailsScreen(@NonNull Item item);

    void onItemRemove(@NonNull Item item, boolean itemOverlayMode);

    void onBasketItemRemove(@NonNull Item item, @NonNull BasketItem basketItem);
}
