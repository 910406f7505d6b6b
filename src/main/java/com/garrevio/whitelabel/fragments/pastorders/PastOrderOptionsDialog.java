/*
 * Shows a titled dialog with a view-driver-location button and a view-order button, and reports
 * the choice to a Callbacks object. getInstance keeps the callbacks in a plain field, and
 * setRetainInstance keeps this object across configuration changes, so the field survives
 * rotation. Each action method calls its callback when one is set and then dismisses the dialog,
 * so the dialog closes even without callbacks.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import javax.inject.Inject;

/**
 * Offers the choice between tracking the driver of a past order on the map and viewing the order.
 */
public class PastOrderOptionsDialog extends DialogFragment {

    public interface Callbacks {
        void onViewDriverLocation();

        void onViewOrder();
    }

    @Inject
    BusinessProfile businessProfile;

    Button btnViewDriverLocation;
    Button btnViewOrder;

    private Callbacks mCallbacks;

    /**
     * The callbacks go into a field, not the arguments Bundle, so an instance made any other way
     * has null callbacks, and the action methods allow for that.
     */
    public static PastOrderOptionsDialog getInstance(@NonNull Callbacks callbacks) {
        PastOrderOptionsDialog dialog = new PastOrderOptionsDialog();
        dialog.mCallbacks = callbacks;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the same fragment object across configuration changes is what keeps mCallbacks
        // set after rotation.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The parent is null because the AlertDialog supplies its own container through setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.past_order_options_dialog, null);
        // ButterKnife looks views up in this inflated tree, so binding has to come after
        // inflation.
        ButterKnife.bind(this, view);
        // Injection happens here rather than in onCreate, so businessProfile stays null until the
        // dialog itself is created.
        DI.getAppComponent().inject(this);

        builder.setTitle(R.string.past_order_options_title).setView(view);
        return builder.create();
    }

    void onViewDriverLocation() {
        if (mCallbacks != null) {
            mCallbacks.onViewDriverLocation();
        }
        // Dismissal happens whether or not a callback ran.
        dismiss();
    }

    void onViewOrder() {
        if (mCallbacks != null) {
            mCallbacks.onViewOrder();
        }
        // As in onViewDriverLocation, the dialog closes even when mCallbacks is null.
        dismiss();
    }
}
