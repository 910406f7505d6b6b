/*
 * Chooses and applies a per-status layout to the views of the driver order-details fragment. The
 * static factory maps the order's status string to a subclass, and each subclass's
 * invalidateLayout() first runs this base version to set the payment label, then adjusts
 * visibility, colours and click listeners on the fragment's fields, and ends by calling
 * invalidateCashAcceptedLayout(). Each strategy keeps the fragment, the order and a cash flag that
 * is computed once in the constructor.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails;

import android.view.View;

import com.garrevio.whitelabel.DatePresenter;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes.DriverOrderNotesFragment;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

public class OrderStatusLayoutStrategy {

    /**
     * Returns null for a null order, a null status or any unlisted status string, so callers must
     * handle having no strategy. For example, "enRoute" matches, but a differently cased "enroute"
     * falls to the default case.
     */
    static OrderStatusLayoutStrategy getStrategyInstance(DriverOrderDetailsFragment frag, DriverOrder driverOrder) {
        if (driverOrder == null || driverOrder.status == null)
            return null;
        switch (driverOrder.status) {
            case "pending":
                return new OrderStatusLayoutStrategyPending(frag, driverOrder);
            case "accepted":
                return new OrderStatusLayoutStrategyAccepted(frag, driverOrder);
            case "enRoute":
                return new OrderStatusLayoutStrategyEnRoute(frag, driverOrder);
            case "processed":
                return new OrderStatusLayoutStrategyProcessed(frag, driverOrder);
            case "unableToDeliver":
                return new OrderStatusLayoutStrategyUnableToDeliver(frag, driverOrder);
            default:
                return null;
        }
    }

    DatePresenter mDatePresenter = DatePresenter.getInstance();

    DriverOrderDetailsFragment mFrag;
    DriverOrder mDriverOrder;

    /**
     * Fixed at construction; if the order's paymentType later changes, a new strategy is needed to
     * pick it up.
     */
    boolean isCashPayment;

    /**
     * paymentType must be non-null, because equals is called on it directly.
     */
    OrderStatusLayoutStrategy(DriverOrderDetailsFragment frag, DriverOrder driverOrder) {
        mFrag = frag;
        mDriverOrder = driverOrder;
        isCashPayment = mDriverOrder.paymentType.equals("cash");
    }

    /**
     * Sets only the label text; subclasses call this first and then set the rest of the layout.
     */
    public void invalidateLayout() {
        mFrag.tvLabelPaymentType.setText(isCashPayment ? R.string.driver_order_details_payment_label_cash : R.string.driver_order_details_payment_label_prepaid);
    }

    /**
     * Default: the cash button is always hidden and the payment label shown. EnRoute overrides
     * this with its own three-way rule.
     */
    public void invalidateCashAcceptedLayout() {
        mFrag.btnCashAccepted.setVisibility(View.INVISIBLE);
        mFrag.tvLabelPaymentType.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the fragment's notes cache before opening the notes screen, so the notes for this
     * order are loaded fresh.
     */
    void onOrderNotes() {
        mFrag.getDriverOrderNotesCache().clear();
        mFrag.performUiEvent(DriverOrderNotesFragment.class, DriverOrderNotesFragment.prepareBundle(mFrag.getTabIndex(), mDriverOrder.id));
    }

    /**
     * Only the processed strategy returns true.
     */
    public boolean supportsAutoOnBackPressed() {
        return false;
    }
}
