/*
 * Shows one line of a past order: its name, quantity, cost and options description. bind gives the
 * cost cell one of three forms, chosen from reward points, the selected store's rule for hiding
 * free prices, and the total paid. Refunded lines then get their cost struck through. Every bind
 * sets visibility and paint flags in both branches, so a recycled holder keeps nothing from the
 * line it showed before.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.PastOrderLine;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import javax.inject.Inject;

public final class PastOrderLineViewHolder extends RecyclerView.ViewHolder {
    /**
     * PastOrderLineAdapter inflates rows with this layout.
     */
    public static final int layout = R.layout.past_order_line_vh;
    private static final String REWARD_LABEL = "Reward";

    @Inject
    BusinessProfile businessProfile;
    @Inject
    StoreCache storeCache;

    private final TextView tvName;
    private final TextView tvCost;
    private final TextView tvOptionsDescription;
    private final TextView tvQuantity;

    public PastOrderLineViewHolder(View itemView) {
        super(itemView);
        // Injection runs in the constructor, so storeCache is set before bind first reads it.
        DI.getAppComponent().inject(this);

        tvName = itemView.findViewById(R.id.tvName);
        tvCost = itemView.findViewById(R.id.tvCost);
        tvOptionsDescription = itemView.findViewById(R.id.tvOptionsDescription);
        tvQuantity = itemView.findViewById(R.id.tvQuantity);
    }

    public void bind(PastOrderLine line) {
        tvName.setText(line.itemName);
        // The quantity is passed as text into the format string: a quantity of 3 is passed as "3".
        tvQuantity.setText(itemView.getResources().getString(R.string.order_complete_quantity, String.valueOf(line.quantity)));

        // Read on every bind, so a change of selected store shows on the next rebind. When it is
        // null, the hide-price check is skipped.
        final Store selectedStore = storeCache.getSelectedStore();
        // The reward label wins over the store's hide rule: with rewardPoints 50 and unitPrice 0,
        // the cell shows "Reward" even if the store hides prices of free items.
        if (line.rewardPoints > 0 && line.unitPrice == 0) {
            tvCost.setVisibility(View.VISIBLE);
            tvCost.setText(REWARD_LABEL);
        } else if (selectedStore != null && selectedStore.isHidePriceForFreeItem(line.unitPrice)) {
            // INVISIBLE rather than GONE keeps the cell's space, so the row keeps the same shape
            // as rows that show a price.
            tvCost.setVisibility(View.INVISIBLE);
        } else {
            tvCost.setVisibility(View.VISIBLE);
            // A total paid of 0 shows the localized free text; any other total is formatted as a
            // price.
            tvCost.setText(line.getTotalPaid() == 0 ? itemView.getResources().getString(R.string.price_free) : PriceFormatter.format(line.getTotalPaid()));
        }

        // refunded lines are shown struck through
        if (line.requiresRefund()) {
            // OR adds only the strike-through bit and leaves the other paint flags as they were.
            tvCost.setPaintFlags(tvCost.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clearing with AND and the complement is needed because a recycled holder may still
            // carry the flag from a refunded line.
            tvCost.setPaintFlags(tvCost.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (line.descriptionParsed == null) {
            // GONE drops the description's space entirely when the line has no parsed options.
            tvOptionsDescription.setVisibility(View.GONE);
        } else {
            tvOptionsDescription.setVisibility(View.VISIBLE);
            tvOptionsDescription.setText(line.descriptionParsed);
        }
    }
}
