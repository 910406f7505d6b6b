/*
 * Chooses the layout and holder class for one menu cell from three flags and inflates it. The
 * styled flag picks ItemHolderStyled with the traits-override layouts, or else the plain
 * ItemHolder with the matching standard layouts. In both branches the recommended flag wins over
 * the single-column flag.
 */
package com.garrevio.whitelabel.fragments.menu.grid;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.fragments.menu.IMenuController;
import com.garrevio.whitelabel.models.basket.Basket;
import com.squareup.picasso.Picasso;

public class ItemHolderFactory {

    /**
     * The remaining arguments go unchanged to the holder constructor. Inflating with attachToRoot
     * false lets the RecyclerView attach the view itself while still using the parent's layout
     * params.
     */
    public static ItemHolder getInstance(LayoutInflater inflater,
                                         ViewGroup parent,
                                         boolean isSingleColumn,
                                         boolean isStyled,
                                         boolean isRecommendedItem,
                                         StyleConstants styleConstants,
                                         Basket basket,
                                         Picasso picasso,
                                         IMenuController controller,
                                         boolean showPrices) {
        if (isStyled) {
            int layout;

            // If both flags are true, the recommended layout is chosen.
            if (isRecommendedItem)
                layout = R.layout.recommended_item_vh_traits_override;
            else if (isSingleColumn)
                layout = R.layout.menu_item_grid_viewholder_single_column_traits_override;
            else
                layout = R.layout.menu_item_grid_viewholder_traits_override;

            return new ItemHolderStyled(
                    inflater.inflate(layout, parent, false),
                    styleConstants,
                    basket,
                    picasso,
                    controller,
                    isSingleColumn,
                    isRecommendedItem,
                    showPrices
            );
        } else {
            int layout;

            if (isRecommendedItem)
                layout = R.layout.recommended_item_vh;
            else if (isSingleColumn)
                layout = R.layout.menu_item_grid_viewholder_single_column;
            else
                layout = R.layout.menu_item_grid_viewholder;

            return new ItemHolder(
                    inflater.inflate(layout, parent, false),
                    styleConstants,
                    basket,
                    picasso,
                    controller,
                    isSingleColumn,
                    isRecommendedItem,
                    showPrices
            );
        }
    }

}
