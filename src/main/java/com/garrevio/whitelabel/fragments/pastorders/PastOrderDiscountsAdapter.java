/*
 * Shows the discounts of a past order as a list, one row per discount with its name and its amount
 * as a deduction. update takes the order's discount array and redraws every row. Until update is
 * called, or when the order's array is null, the list has no rows. Rows reuse the basket discount
 * row layout, so that layout must contain the tvName and tvAmount views the holder looks up.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.basket.DiscountsAdapter;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.PastOrder;
import com.garrevio.whitelabel.models.orders.PastOrderDiscount;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import javax.inject.Inject;

public final class PastOrderDiscountsAdapter extends RecyclerView.Adapter<PastOrderDiscountsAdapter.PastOrderDiscountViewHolder> {

    @Inject StyleConstants styleConstants;
    @Inject BusinessProfile businessProfile;
    @Inject StoreCache storeCache;

    private PastOrderDiscount[] discounts;

    public PastOrderDiscountsAdapter() {
        super();
        // Injection runs in the constructor, so the @Inject fields are set before the adapter
        // creates any row.
        DI.getAppComponent().inject(this);
    }

    public void update(@NonNull PastOrder pastOrder) {
        // The array is kept by reference, not copied. A null array makes getItemCount return 0.
        // notifyDataSetChanged rebinds every visible row because no per-item change is worked out.
        this.discounts = pastOrder.pastOrderDiscounts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PastOrderDiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(DiscountsAdapter.basketDiscountLayout, parent, false);
        return new PastOrderDiscountViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull PastOrderDiscountViewHolder holder, int position) {
        // position is always below getItemCount, so a null array is never indexed here.
        holder.bind(discounts[position]);
    }

    @Override
    public int getItemCount() {
        return discounts == null ? 0 : discounts.length;
    }

    static final class PastOrderDiscountViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvAmount;

        PastOrderDiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvAmount = itemView.findViewById(R.id.tvAmount);
        }

        void bind(PastOrderDiscount discount) {
            tvName.setText(discount.name);
            // The " - " prefix marks the amount as a deduction: if PriceFormatter.format returns
            // "2.00", the row shows " - 2.00".
            tvAmount.setText(" - " + PriceFormatter.format(discount.value));
        }
    }
}
