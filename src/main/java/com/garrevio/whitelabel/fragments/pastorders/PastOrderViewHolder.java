/*
 * Shows one past order as a list row and reports taps on it. bind stores the order and its
 * position and fills in the date, store name and price. The click listener set in the constructor
 * reads those stored values, so a tap before the first bind does nothing, and a tap after a rebind
 * reports the latest order and position.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.PastOrder;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PriceFormatter;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class PastOrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so the default locale is read once, when the class loads. A later change of the
     * device locale does not affect rows formatted afterwards.
     */
    private static final DateTimeFormatter formatter = DateTimeFormat.shortDateTime().withLocale(Locale.getDefault());

    @Inject
    BusinessProfile businessProfile;
    @Inject
    StoreCache storeCache;

    private int boundPastOrdersPosition;
    private PastOrder boundPastOrder;

    private final TextView tvDate;
    private final TextView tvStore;
    private final TextView tvPrice;

    public PastOrderViewHolder(View itemView, MyOrdersController myOrdersController) {
        super(itemView);
        DI.getAppComponent().inject(this);

        tvDate = itemView.findViewById(R.id.tvDate);
        tvStore = itemView.findViewById(R.id.tvStore);
        tvPrice = itemView.findViewById(R.id.tvPrice);

        itemView.setOnClickListener(v -> {
            if (boundPastOrder != null) {
                myOrdersController.onPastOrderTapped(boundPastOrder, boundPastOrdersPosition);
            }
        });
    }

    public void bind(PastOrder pastOrder, int position) {
        this.boundPastOrder = pastOrder;
        this.boundPastOrdersPosition = position;

        String dateText = formatter.print(pastOrder.orderTime);
        tvDate.setText(dateText);
        tvStore.setText(pastOrder.storeName);
        // An exact zero total shows the price_free string instead of a formatted zero amount.
        if (pastOrder.totalCost == 0) {
            tvPrice.setText(itemView.getResources().getString(R.string.price_free));
        } else {
            tvPrice.setText(PriceFormatter.format(pastOrder.totalCost));
        }
    }
}
