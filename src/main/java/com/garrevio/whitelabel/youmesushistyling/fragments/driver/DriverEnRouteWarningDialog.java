/*
 * Shows a confirm/cancel alert to the driver and runs the supplied callback only when the positive
 * button is pressed. getInstance stores the callback in a plain field, and onCreate retains the
 * fragment instance so that field survives configuration changes. onCreateDialog injects the
 * dependencies, builds the AlertDialog and tints its positive button once it is shown.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;

import javax.inject.Inject;

import rx.functions.Action0;

/**
 * Warns the driver who marks an order delivered very soon after setting off with it.
 */
public class DriverEnRouteWarningDialog extends DialogFragment {

    @Inject
    BusinessProfile businessProfile;
    @Inject
    StyleConstants styleConstants;

    /**
     * Not kept in the fragment arguments, so a fragment recreated without getInstance has it null;
     * hence the null check in the click handler.
     */
    private Action0 mOnConfirmed;

    public static DriverEnRouteWarningDialog getInstance(@NonNull Action0 onConfirmed) {
        DriverEnRouteWarningDialog dialog = new DriverEnRouteWarningDialog();
        dialog.mOnConfirmed = onConfirmed;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection runs here, before the builder, because the show listener below reads
        // styleConstants.
        DI.getAppComponent().inject(this);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.driver_en_route_warning_title)
                .setMessage(R.string.driver_en_route_warning_message)
                .setPositiveButton(R.string.driver_en_route_warning_confirm, (d, which) -> {
                    if (mOnConfirmed != null) {
                        mOnConfirmed.call();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The dialog's buttons are reachable only once it is shown, so the colour is set in the
        // show listener instead of straight after create().
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(styleConstants.COLOR_BASE_LIGHTER.get()));
        return dialog;
    }
}
