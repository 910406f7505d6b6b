/*
 * Layout for a delivered order: the action buttons are hidden, and the estimated and delivered
 * times are shown in green. If the delivery update has not yet reached the server, the locally
 * captured time is shown with a pending suffix. Notes stay available, and back navigation is
 * allowed automatically.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

public class OrderStatusLayoutStrategyProcessed extends OrderStatusLayoutStrategy {

    OrderStatusLayoutStrategyProcessed(DriverOrderDetailsFragment frag, DriverOrder driverOrder) {
        super(frag, driverOrder);
    }

    @Override
    public void invalidateLayout() {
        super.invalidateLayout();

        // Hidden directly here; the base invalidateCashAcceptedLayout() at the end hides it again.
        mFrag.btnCashAccepted.setVisibility(View.INVISIBLE);

        mFrag.btnOrderDelivered.setVisibility(View.GONE);
        mFrag.btnUnableToDeliver.setVisibility(View.GONE);

        String estimatedTimePart = mFrag.getString(R.string.driver_order_details_order_estimated_time_prefix);
        String estimatedHourPart = mDatePresenter.getJsonHour(mDriverOrder.estimatedDeliveryTime);
        // If getJsonHour returns null, only the prefix is shown, without ": ".
        mFrag.tvEstimatedTime.setText(estimatedTimePart + (estimatedHourPart != null ? ": " + estimatedHourPart : ""));

        String deliveredTimePart = mFrag.getString(R.string.driver_order_details_order_delivered_time_prefix);
        String pendingServerUpdatePart = mFrag.getString(R.string.driver_order_details_order_delivered_pending_server_update_suffix);
        // An unsent local update takes priority over the server's processedEndTime, giving the
        // capture time plus a "(pending suffix)" part.
        if (mDriverOrder.isUnsentOrderUpdate()) {
            deliveredTimePart += ": " + mDatePresenter.getJsonHour(mDriverOrder.getUnsentOrderUpdateCaptureTimestamp()) + " (" + pendingServerUpdatePart + ")";
        } else {
            // With no end time and no unsent update, the delivered text is just the prefix.
            if (mDriverOrder.processedEndTime != null) {
                deliveredTimePart += ": " + mDatePresenter.getJsonHour(mDriverOrder.processedEndTime);
            }
        }
        mFrag.tvDeliveredInfo.setText(deliveredTimePart);

        mFrag.tvEstimatedTime.setTextColor(ContextCompat.getColor(mFrag.getContext(), R.color.green));
        mFrag.tvDeliveredInfo.setTextColor(ContextCompat.getColor(mFrag.getContext(), R.color.green));

        mFrag.btnOrderDelivered.setVisibility(View.GONE);

        mFrag.btnOrderNotes.setVisibility(View.VISIBLE);
        mFrag.btnOrderNotes.setOnClickListener((view) -> onOrderNotes());

        invalidateCashAcceptedLayout();
    }

    /**
     * Lets a finished order's screen be closed automatically on back, unlike the other statuses.
     */
    @Override
    public boolean supportsAutoOnBackPressed() {
        return true;
    }
}
