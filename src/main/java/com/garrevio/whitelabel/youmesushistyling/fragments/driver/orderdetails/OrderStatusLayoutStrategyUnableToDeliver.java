/*
 * Layout for an order the driver could not deliver: action buttons are hidden, and the time,
 * reason and notes are shown in red. The reason text is found by matching the order's
 * undeliveredType against the key of each DriverUtils entry, and the reason and notes views are
 * hidden when their values are null. Notes stay available.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverUtils;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

public class OrderStatusLayoutStrategyUnableToDeliver extends OrderStatusLayoutStrategy {

    OrderStatusLayoutStrategyUnableToDeliver(DriverOrderDetailsFragment frag, DriverOrder driverOrder) {
        super(frag, driverOrder);
    }

    @Override
    public void invalidateLayout() {
        super.invalidateLayout();

        mFrag.btnCashAccepted.setVisibility(View.INVISIBLE);

        mFrag.btnOrderDelivered.setVisibility(View.GONE);
        mFrag.btnUnableToDeliver.setVisibility(View.GONE);

        // With no end time, a literal fallback text is shown, and its colour is not set here.
        if (mDriverOrder.processedEndTime != null) {
            mFrag.tvEstimatedTime.setText(mDatePresenter.getJsonHour(mDriverOrder.processedEndTime));
            mFrag.tvEstimatedTime.setTextColor(ContextCompat.getColor(mFrag.getContext(), R.color.red));
        } else {
            mFrag.tvEstimatedTime.setText("Time N/A");
        }

        if (mDriverOrder.undeliveredType != null) {
            mFrag.tvDeliveredInfo.setVisibility(View.VISIBLE);
            String undeliveredTypeDesc = "Delivered info not available";
            // Linear scan that stops at the first matching key; if nothing matches, the default
            // text remains.
            for (DriverUtils.UnableToDeliverEntry unableToDeliverEntry : DriverUtils.unableToDeliverEntries) {
                if (unableToDeliverEntry.key.equals(mDriverOrder.undeliveredType)) {
                    undeliveredTypeDesc = unableToDeliverEntry.value;
                    break;
                }
            }
            mFrag.tvDeliveredInfo.setText(undeliveredTypeDesc);
            mFrag.tvDeliveredInfo.setTextColor(ContextCompat.getColor(mFrag.getContext(), R.color.red));
        } else {
            mFrag.tvDeliveredInfo.setVisibility(View.GONE);
        }

        // A non-null but empty notes string still makes the view visible, with empty text.
        if (mDriverOrder.undeliveredNotes != null) {
            mFrag.tvUndeliveredNotes.setVisibility(View.VISIBLE);
            mFrag.tvUndeliveredNotes.setText(mDriverOrder.undeliveredNotes);
            mFrag.tvUndeliveredNotes.setTextColor(ContextCompat.getColor(mFrag.getContext(), R.color.red));
        } else {
            mFrag.tvUndeliveredNotes.setVisibility(View.GONE);
        }

        mFrag.btnOrderDelivered.setVisibility(View.GONE);

        mFrag.btnOrderNotes.setVisibility(View.VISIBLE);
        mFrag.btnOrderNotes.setOnClickListener((view) -> onOrderNotes());

        invalidateCashAcceptedLayout();
    }
}
