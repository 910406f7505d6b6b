/*
 * Layout and delivery flow for an order that is en route. invalidateLayout() reads the driver app
 * settings and the order's age restriction to decide whether delivering goes through the age-proof
 * screens, and sets the button text and the cash controls to match. Tapping the delivered button
 * first checks how long ago the order went en route, may show a warning dialog, and then ends in
 * onOrderDelivered(), which branches to the age-proof sequence, a cash error or a confirm-and-send
 * of "processed".
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.orderdetails;

import android.graphics.PorterDuff;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.models.driverappsettings.DriverAppSettings;
import com.garrevio.whitelabel.models.driverappsettings.RecordSignatureType;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.youmesushistyling.fragments.driver.DriverEnRouteWarningDialog;
import com.garrevio.whitelabel.youmesushistyling.models.AgeProofCache;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

import org.joda.time.DateTime;

public class OrderStatusLayoutStrategyEnRoute extends OrderStatusLayoutStrategy {

    /**
     * 1000 * 60 = 60000 ms.
     */
    private static final int EN_ROUTE_WARNING_THRESHOLD_MS = 1000 * 60; // 60 seconds

    /**
     * Reset to false on every invalidateLayout, so a redraw means the driver must confirm cash
     * again.
     */
    private boolean mCashAccepted;
    private DriverAppSettings mDriverAppSettings;
    private boolean mUseAgeProofWorkflow;
    private boolean mRecordSignature;
    private boolean mRecordDOBIdTypes;
    private boolean mRecordDOBForProofOfAge;

    OrderStatusLayoutStrategyEnRoute(DriverOrderDetailsFragment frag, DriverOrder driverOrder) {
        super(frag, driverOrder);
    }

    @Override
    public void invalidateLayout() {
        super.invalidateLayout();

        mCashAccepted = false;

        mFrag.btnOrderDelivered.setOnClickListener((view) -> onOrderDeliveredWithEnRouteTimingCheck());
        mFrag.btnUnableToDeliver.getBackground().setColorFilter(0xFFDE596C, PorterDuff.Mode.MULTIPLY);
        mFrag.tvEstimatedTime.setVisibility(View.GONE);
        mFrag.tvDeliveredInfo.setVisibility(View.GONE);
        mFrag.tvUndeliveredNotes.setVisibility(View.GONE);

        mFrag.btnOrderDelivered.setVisibility(View.VISIBLE);
        mFrag.btnOrderDelivered.getBackground().setColorFilter(0xFF36AB6F, PorterDuff.Mode.MULTIPLY);

        mDriverAppSettings = mFrag.getDriverAppSettings();
        RecordSignatureType recordSignature = mDriverAppSettings.getRecordSignature();
        boolean hasAgeRestriction = mDriverOrder.hasAgeRestriction();
        // && binds tighter than ||, so this reads as ALWAYS, or PROOF_OF_AGE together with an
        // age-restricted order.
        mRecordSignature = recordSignature == RecordSignatureType.ALWAYS || recordSignature == RecordSignatureType.PROOF_OF_AGE && hasAgeRestriction;
        mRecordDOBIdTypes = mDriverAppSettings.recordDOBIdTypes() && hasAgeRestriction;
        mRecordDOBForProofOfAge = mDriverAppSettings.recordDOBForProofOfAge() && hasAgeRestriction;
        // If any of the three recordings is needed, delivery goes through the age-proof sequence,
        // and cash is then handled inside that sequence rather than here.
        mUseAgeProofWorkflow = mRecordSignature || mRecordDOBIdTypes || mRecordDOBForProofOfAge;

        // In the age-proof workflow, invalidateCashAcceptedLayout() keeps the cash button
        // invisible, so no listener is attached to it.
        if (!mUseAgeProofWorkflow) {
            mFrag.btnCashAccepted.setOnClickListener((view) -> {
                mCashAccepted = true;
                invalidateCashAcceptedLayout();
            });
        }

        mFrag.btnOrderDelivered.setText(mUseAgeProofWorkflow ? R.string.driver_order_details_order_arrived : R.string.driver_order_details_order_delivered);

        mFrag.btnOrderNotes.setVisibility(View.VISIBLE);
        mFrag.btnOrderNotes.setOnClickListener((view) -> onOrderNotes());

        invalidateCashAcceptedLayout();
    }

    @Override
    public void invalidateCashAcceptedLayout() {

        // The cash button is shown only for a cash order outside the age-proof workflow that has
        // not yet been accepted; in every other case the payment label is shown instead.
        if (mUseAgeProofWorkflow || !isCashPayment || mCashAccepted) {
            mFrag.btnCashAccepted.setVisibility(View.INVISIBLE);
            mFrag.tvLabelPaymentType.setVisibility(View.VISIBLE);
        } else {
            mFrag.btnCashAccepted.setVisibility(View.VISIBLE);
            mFrag.tvLabelPaymentType.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: the order went en route at 12:00:00 and the driver taps at 12:00:30, which is
     * before 12:01:00, so the warning dialog appears unless it was already confirmed for this id.
     * Tapping at 12:01:05, or when no en-route time is cached, goes straight on.
     */
    private void onOrderDeliveredWithEnRouteTimingCheck() {

        int id = mDriverOrder.id;
        DateTime enRouteTime = mFrag.driverOrdersCache.getEnRouteTime(id);
        if (enRouteTime != null && Util.getCurrentTime().isBefore(enRouteTime.plusMillis(EN_ROUTE_WARNING_THRESHOLD_MS)) && !mFrag.driverOrdersCache.wasEnRouteWarningConfirmed(id)) {
            DriverEnRouteWarningDialog.getInstance(() -> {
                // The confirmation is recorded per order id, so the warning shows at most once per
                // order, even across redraws.
                mFrag.driverOrdersCache.confirmEnRouteWarning(id);
                onOrderDelivered();
            }).show(mFrag.getActivity().getSupportFragmentManager(), DriverEnRouteWarningDialog.class.getSimpleName());
        } else {
            onOrderDelivered();
        }
    }

    /**
     * Net cost is the total minus refunds; for example, 20.00 - 5.00 = 15.00, which is the amount
     * shown in the cash error and passed to the age-proof sequence.
     */
    private void onOrderDelivered() {
        double totalCost = mDriverOrder.totalCost;
        double totalRefund = mDriverOrder.getTotalRefund();
        double netCost = totalCost - totalRefund;
        String formattedNetCost = PriceFormatter.format(netCost);
        String cashToCollectBreakdown = getCashToCollectBreakdown(totalCost, totalRefund, netCost);
        if (mUseAgeProofWorkflow) {
            AgeProofCache ageProofCache = mFrag.getAgeProofCache();
            // With no cache available, the tap does nothing.
            if (ageProofCache != null) {
                // Cleared before setData so nothing from an earlier order carries into this
                // sequence.
                ageProofCache.clear();
                ageProofCache.setData(mFrag.getContext(), mDriverOrder.id, mDriverOrder.getMinAgeRestriction(), mDriverAppSettings.getMinimumProofOfAge(), isCashPayment,
                        netCost, cashToCollectBreakdown,  mRecordDOBIdTypes, mRecordDOBForProofOfAge, mRecordSignature,
                        mDriverAppSettings.getDobIdTypes());
                ageProofCache.startFragSequence();
            }
        } else if (isCashPayment && !mCashAccepted) {
            // A cash order whose cash was not marked as accepted is blocked with an error that
            // names the amount due, and no status is sent.
            mFrag.showDialog(mFrag.getString(R.string.driver_cash_accepted_error_header, formattedNetCost), mFrag.getString(R.string.driver_cash_accepted_error_content), null);
        } else {
            mFrag.showInfoDialogWithTwoButtons(R.string.driver_updating_order_to_delivered_warning_title, R.string.driver_updating_order_to_delivered_warning_body, "Delivered", "Cancel", new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // "processed" is sent only after the driver confirms in the dialog; cancelling
                    // leaves the order en route.
                    mFrag.sendUpdateOrderStatusRequest(mDriverOrder.id, "processed");
                }
            });
        }
    }

    /**
     * With a refund, this builds a breakdown: for 20.00 total and 5.00 refund, it gives the
     * original 20.00, the refund 5.00, a "---" line and the required 15.00. With zero or a
     * negative refund, it gives just the formatted net cost.
     */
    public String getCashToCollectBreakdown(double totalCost, double totalRefund, double netCost) {
        StringBuilder stringBuilder = new StringBuilder();
        if (totalRefund > 0) {
            stringBuilder.append(mFrag.getString(R.string.driver_app_cash_total_prefix_original));
            stringBuilder.append(": ").append(PriceFormatter.format(totalCost)).append("\n");
            stringBuilder.append(mFrag.getString(R.string.driver_app_cash_total_prefix_refund));
            stringBuilder.append(": ").append(PriceFormatter.format(totalRefund)).append("\n");
            stringBuilder.append("---").append("\n");
            stringBuilder.append(mFrag.getString(R.string.driver_app_cash_total_prefix_required));
            stringBuilder.append(": ").append(PriceFormatter.format(netCost));
        } else {
            stringBuilder.append(PriceFormatter.format(netCost));
        }
        return stringBuilder.toString();
    }
}
