/*
 * Shows one basket line in a recycler row, with a description built by Util.cookDescription and a
 * line price, and sends the row's minus button to the menu controller. The constructor injects the
 * shared profile and store state and wires the button once. Each bind call records the current
 * line, so later clicks act on it.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.categories.Item;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.StyledResourceFinder;

import javax.inject.Inject;

public final class BasketComplexItemViewHolder extends RecyclerView.ViewHolder {

    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    @Inject AppStyle appStyle;
    @Inject Basket basket;

    /**
     * Last bound line and item, read by the minus-button listener at click time; both are null
     * until bind runs, so a click before binding passes nulls to the controller.
     */
    private BasketItem boundBasketItem;
    private Item boundItem;

    private final TextView priceView;
    private final TextView descriptionView;

    public BasketComplexItemViewHolder(View itemView, @NonNull final IMenuController controller) {
        super(itemView);

        // Injection must happen here because bind reads businessProfile and storeCache.
        DI.getAppComponent().inject(this);
        priceView = itemView.findViewById(R.id.tvPrice);
        descriptionView = itemView.findViewById(R.id.tvDescription);

        itemView.findViewById(R.id.btMinus).setOnClickListener(view -> controller.onBasketItemRemove(boundItem, boundBasketItem));

    }

    public void bind(@NonNull BasketItem basketItem, @NonNull Item item) {
        boundBasketItem = basketItem;
        boundItem = item;

        // The remove-icon color comes from an integer resource resolved through
        // StyledResourceFinder, with Color.RED supplied as the second argument.
        int removeIconColor = StyledResourceFinder.getColor(itemView.getResources().getInteger(R.integer.color_remove_icon), Color.RED);
        // True only when the profile's order time model is SUBSCRIPTION; it is passed to
        // cookDescription together with the show-removed-defaults flag.
        boolean isForMonthlyOrders = businessProfile.orderTimeModel!=null && businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION;
        descriptionView.setText(Util.cookDescription(item, basketItem, businessProfile.show_removed_defaults_only, removeIconColor, isForMonthlyOrders));

        // Holders are recycled, so visibility is reset here in case an earlier bind hid the price.
        priceView.setVisibility(View.VISIBLE);
        // A line with a positive reward and a zero unit price shows the label Reward instead of an
        // amount.
        if (basketItem.reward>0 && basketItem.unitPrice==0 ) {
            priceView.setText("Reward");
        } else {
            if(storeCache.getSelectedStore().isHidePriceForFreeItem(basketItem.unitPrice)){
                priceView.setVisibility(View.GONE);
            }
            // The amount is the line total: unitPrice 250 and quantity 3 give
            // PriceFormatter.format(750). The text is set even when the view was just hidden.
            priceView.setText(PriceFormatter.format(basketItem.unitPrice * basketItem.quantity));
        }

    }

}
