/*
 * Shows a plain basket line in a recycler row, with its quantity and line price, and sends the
 * row's minus button to the menu controller with the line that was last bound. Injection and click
 * wiring happen once per holder, and bind runs for each line the holder shows.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import javax.inject.Inject;

public final class BasketItemViewHolder extends RecyclerView.ViewHolder {

    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    @Inject Basket basket;

    /**
     * Read by the minus listener when it is clicked, so a click acts on the latest bind; both are
     * null before the first bind.
     */
    private BasketItem boundBasketItem;
    private Item boundItem;

    private final TextView quantityView;
    private final TextView priceView;

    public BasketItemViewHolder(View itemView, @NonNull final IMenuController controller) {
        super(itemView);

        DI.getAppComponent().inject(this);

        quantityView = itemView.findViewById(R.id.tvQuantity);
        priceView = itemView.findViewById(R.id.tvPrice);

        itemView.findViewById(R.id.btMinus).setOnClickListener(view -> controller.onBasketItemRemove(boundItem, boundBasketItem));

    }

    public void bind(@NonNull BasketItem basketItem, @NonNull Item item) {
        boundBasketItem = basketItem;
        boundItem = item;
        // For quantity 2 the label reads Qty 2.
        String qtyString = "Qty " + basketItem.quantity;
        quantityView.setText(qtyString);
        // A recycled holder may still have its price hidden from an earlier line, so visibility is
        // reset first.
        priceView.setVisibility(View.VISIBLE);

        // A line with a positive reward and a zero unit price shows the Reward label in place of
        // an amount.
        if (basketItem.reward>0 && basketItem.unitPrice==0 ) {
            priceView.setText("Reward");
        } else {
            // Only this branch can hide the price, based on the selected store's rule for the unit
            // price; the total below is still set on the hidden view.
            if(storeCache.getSelectedStore().isHidePriceForFreeItem(basketItem.unitPrice)){
                priceView.setVisibility(View.GONE);
            }
            priceView.setText(PriceFormatter.format(basketItem.unitPrice * basketItem.quantity));
        }

    }

}
