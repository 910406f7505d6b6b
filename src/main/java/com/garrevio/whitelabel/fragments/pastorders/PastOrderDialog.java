/*
 * Fetches one past order by id and shows it in a dialog that reuses the past-order details layout
 * inside a scroll view. requestDialog creates and injects the dialog itself, then puts a loading
 * entry on the progress stack under a fixed tag. It removes that entry in both callbacks given to
 * requestAsync. The dialog is shown only for a non-null order while the activity is not finishing.
 * onCreateDialog then hands the stored order to PastOrderDetailsProvider to fill the layout.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetPastOrder;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.orders.PastOrder;

import javax.inject.Inject;

/**
 * Shows one past order, fetched by its id and token (e.g. from an order status notification).
 */
public class PastOrderDialog extends DialogFragment {

    /**
     * Tag for the loading entry. Both removal paths use it, so the entry comes off the stack
     * whichever callback runs.
     */
    private static final String PROGRESS_TAG = "getPastOrder";

    @Inject
    BusinessProfile businessProfile;
    @Inject
    StyleConstants styleConstants;
    @Inject
    ProgressStack progressStack;
    @Inject
    OrdersCache ordersCache;
    @Inject
    UCGetPastOrder ucGetPastOrder;

    /**
     * Set by requestDialog before show and not written to any saved state, so it lives only as
     * long as this instance.
     */
    private PastOrder mPastOrder;

    public static void requestDialog(@NonNull ActivityBase base, int orderId, @NonNull String orderToken) {
        final PastOrderDialog dialog = new PastOrderDialog();
        // Injected by hand because the progress stack and use case are needed before the dialog is
        // attached to any activity.
        DI.getAppComponent().inject(dialog);

        dialog.progressStack.add(R.string.progress_loading_past_order, PROGRESS_TAG);
        dialog.ucGetPastOrder.requestAsync(orderId).subscribe(pastOrder -> {
            dialog.progressStack.remove(PROGRESS_TAG);
            if (pastOrder != null && !base.isFinishing()) {
                dialog.mPastOrder = pastOrder;
                dialog.show(base.getSupportFragmentManager(), PastOrderDialog.class.getSimpleName());
            }
        }, true, () -> dialog.progressStack.remove(PROGRESS_TAG));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance across configuration changes keeps mPastOrder, which only
        // requestDialog sets.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ActivityBase activity = (ActivityBase) getActivity();
        final View content = activity.getLayoutInflater().inflate(R.layout.past_order_repeat_fragment, null);
        final ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);

        if (mPastOrder != null) {
            // Skipped when no order is held, leaving the layout as inflated. this::dismiss is
            // handed to the provider as its callback.
            new PastOrderDetailsProvider().initLayout(activity, content, mPastOrder, false, this::dismiss);
        }

        // When no order is held the title falls back to order number 0; otherwise, for example,
        // businessOrderId 1234 formats the title resource with "1234".
        return new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.past_order_dialog_title, String.valueOf(mPastOrder != null ? mPastOrder.businessOrderId : 0)))
                .setView(scrollView)
                .setPositiveButton(R.string.order_close, (d, which) -> d.dismiss())
                .create();
    }
}
