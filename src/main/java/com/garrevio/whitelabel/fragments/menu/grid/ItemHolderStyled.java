/*
 * A menu cell holder that adds tap-to-open-details on the image and name, and tints the quantity
 * label from the style constants. It relies on the base class for all other binding and waits for
 * super.bind before its own styling.
 */
package com.garrevio.whitelabel.fragments.menu.grid;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.menu.IMenuController;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.categories.Item;
import com.squareup.picasso.Picasso;

public class ItemHolderStyled extends ItemHolder {

    @LayoutRes
    public static final int layout_styled = R.layout.menu_item_grid_viewholder_traits_override;

    @LayoutRes
    public static final int layout_single_column_styled = R.layout.menu_item_grid_viewholder_single_column_traits_override;

    @LayoutRes
    public static final int layout_recommended_item_styled = R.layout.recommended_item_vh_traits_override;

    public ItemHolderStyled(View view, StyleConstants styleConstants, Basket basket, Picasso picasso, IMenuController controller, boolean isSingleColumn, boolean isRecommendedItem, boolean showPrices) {
        super(view, styleConstants, basket, picasso, controller, isSingleColumn, isRecommendedItem, showPrices);

        // Both the image and the name open the same detail screen; the base class wires only the
        // buttons, the overlay and the info icon.
        ivItem.setOnClickListener(view1 -> proceedToDetailScreen());
        tvItemName.setOnClickListener(view12 -> proceedToDetailScreen());
    }

    /**
     * Opens the detail screen only for orderable items; a tap on a sold-out (1) or unavailable (2)
     * item does nothing.
     */
    public void proceedToDetailScreen() {
        boolean orderable = boundItem.sold_out != 1
                && boundItem.sold_out != 2;

        if (orderable)
            controller.onItemDetailsScreen(boundItem);
    }

    @Override
    public void bind(Item item, boolean selectForGlobalResult) {
        super.bind(item, selectForGlobalResult);

        // Runs after super.bind, so this tint is applied on top of whatever the base class set.
        if (tvItemQuantity != null) {
            tvItemQuantity.setBackgroundColor(styleConstants.QUANTITY_LABEL_BACKGROUND.get());
        }
    }
}
