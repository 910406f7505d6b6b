/*
 * Layout for an accepted order: the main action button is relabelled to mark the order en route,
 * and pressing it sends that status change to the server.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails;

import android.graphics.PorterDuff;
import android.view.View;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

public class OrderStatusLayoutStrategyAccepted extends OrderStatusLayoutStrategy {

    OrderStatusLayoutStrategyAccepted(DriverOrderDetailsFragment frag, DriverOrder driverOrder) {
        super(frag, driverOrder);
    }

    @Override
    public void invalidateLayout() {
        super.invalidateLayout();

        // The listener is set before the button is shown, so the first tap is already handled.
        mFrag.btnOrderDelivered.setOnClickListener((view) -> onOrderDelivered());
        mFrag.btnUnableToDeliver.getBackground().setColorFilter(0xFFDE596C, PorterDuff.Mode.MULTIPLY);
        mFrag.tvEstimatedTime.setVisibility(View.GONE);
        mFrag.tvDeliveredInfo.setVisibility(View.GONE);
        mFrag.tvUndeliveredNotes.setVisibility(View.GONE);

        mFrag.btnOrderDelivered.setVisibility(View.VISIBLE);
        mFrag.btnOrderDelivered.getBackground().setColorFilter(0xFF1BA2E5, PorterDuff.Mode.MULTIPLY);
        mFrag.btnOrderDelivered.setText(R.string.driver_order_details_order_en_route);

        mFrag.btnOrderNotes.setVisibility(View.VISIBLE);
        mFrag.btnOrderNotes.setOnClickListener((view) -> onOrderNotes());

        invalidateCashAcceptedLayout();
    }

    /**
     * Sends the status string "enroute" and does not update the layout itself.
     */
    private void onOrderDelivered() {
        mFrag.sendUpdateOrderStatusRequest(mDriverOrder.id, "enroute");
    }

}
