/*
 * Lists the basket's applied discounts, one row per entry in a snapshot of the injected basket's
 * discountsArray. The constructor injects dependencies, then copies the array reference. update
 * re-reads it and redraws all rows, so basket changes appear only after update is called. Each row
 * shows the discount name and its formatted amount after a minus sign.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketDiscount;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import javax.inject.Inject;

public final class DiscountsAdapter extends RecyclerView.Adapter<DiscountsAdapter.BasketDiscountViewHolder> {
    @LayoutRes
    public final static int basketDiscountLayout = R.layout.basket_discount_vh;

    // region DI
    @Inject Basket         basket;
    @Inject StyleConstants styleConstants;
    @Inject OrdersCache    ordersCache;
    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;
    // endregion

    private BasketDiscount[] basketDiscounts;

    public DiscountsAdapter() {
        super();
        DI.getAppComponent().inject(this);

        // Injection has to run first; basket stays null until the component fills it.
        this.basketDiscounts = basket.discountsArray;
    }

    public void update() {
        this.basketDiscounts = basket.discountsArray;

        // No diff is computed between the old and new arrays, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BasketDiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(basketDiscountLayout, parent, false);

        return new BasketDiscountViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull BasketDiscountViewHolder holder, int position) {
        // Reads the snapshot rather than the basket, so positions match getItemCount until the
        // next update.
        BasketDiscount basketDiscount = this.basketDiscounts[position];

        holder.bind(basketDiscount);
    }

    @Override
    public int getItemCount() {
        // A null discounts array yields an empty list instead of a crash in onBindViewHolder.
        return basketDiscounts == null ? 0 : basketDiscounts.length;
    }

    final class BasketDiscountViewHolder extends RecyclerView.ViewHolder {
        // region UI widgets
        @BindView(R.id.tvName)   TextView tvName;
        @BindView(R.id.tvAmount) TextView tvAmount;
        // endregion

        public BasketDiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(BasketDiscount basketDiscount) {
            // If PriceFormatter returns X, the text is " - X"; only the prefix is fixed here, and
            // the number format is left to the formatter.
            final String value = " - " + PriceFormatter.format(basketDiscount.discountAmount);

            tvName.setText(basketDiscount.discountName);
            tvAmount.setText(value);
        }
    }
}
