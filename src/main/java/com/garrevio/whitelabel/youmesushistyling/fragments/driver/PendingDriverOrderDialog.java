/*
 * Shows a dialog with accept, decline and cancel buttons for one pending driver order. getInstance
 * stores the order and callback directly in fields, and setRetainInstance(true) in onCreate keeps
 * this instance across configuration changes so those fields survive. Accept and decline pass the
 * order to the callback and then dismiss; cancel only dismisses.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.youmesushistyling.models.DriverOrder;

public class PendingDriverOrderDialog extends DialogFragment implements View.OnClickListener {

    public interface PendingOrderDialogCallbacks {

        /**
         * Accept Order Call back for Dialog
         */
        void onAcceptOrder (DriverOrder order);

        /**
         * Decline Order Callback for Dialog
         */
        void onDeclineOrder (DriverOrder order);
    }

    private DriverOrder mOrder;
    private PendingOrderDialogCallbacks mCallbacks;

    /**
     * The order and callback are assigned to fields instead of being put into a Bundle.
     */
    public static PendingDriverOrderDialog getInstance (DriverOrder order, PendingOrderDialogCallbacks callback) {
        PendingDriverOrderDialog dialog = new PendingDriverOrderDialog();
        dialog.mOrder = order;
        dialog.mCallbacks = callback;
        return dialog;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public @NonNull Dialog onCreateDialog (final Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the AlertDialog supplies the container for the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.pending_driver_order_dialog, null);
        view.findViewById(R.id.btnAcceptOrder).setOnClickListener(this);
        view.findViewById(R.id.btnDeclineOrder).setOnClickListener(this);
        view.findViewById(R.id.btnCancelAction).setOnClickListener(this);
        // The dialog shows a fixed message above the inflated button layout.
        builder.setMessage("Accept or Decline order?").setView(view);
        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override public void onCreate (@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same instance, and so mOrder and mCallbacks, when the activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onClick (final View view) {
        // When no callback is set, accept and decline do nothing, not even dismiss; cancel
        // dismisses regardless.
        if (view.getId() == R.id.btnAcceptOrder && mCallbacks != null) {
            mCallbacks.onAcceptOrder(mOrder);
            dismiss();
        } else if (view.getId() == R.id.btnDeclineOrder && mCallbacks != null) {
            mCallbacks.onDeclineOrder(mOrder);
            dismiss();
        } else if (view.getId() == R.id.btnCancelAction) {
            dismiss();
        }
    }

}
