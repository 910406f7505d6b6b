/*
 * Layout for a pending order, which hides the delivered and notes buttons so the driver has no
 * actions to take.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails;

import android.view.View;

import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

public class OrderStatusLayoutStrategyPending extends OrderStatusLayoutStrategy {

    OrderStatusLayoutStrategyPending(DriverOrderDetailsFragment frag, DriverOrder driverOrder) {
        super(frag, driverOrder);
    }

    @Override
    public void invalidateLayout() {
        super.invalidateLayout();

        mFrag.btnOrderDelivered.setVisibility(View.GONE);
        mFrag.btnOrderNotes.setVisibility(View.GONE);

        invalidateCashAcceptedLayout();
    }
}
