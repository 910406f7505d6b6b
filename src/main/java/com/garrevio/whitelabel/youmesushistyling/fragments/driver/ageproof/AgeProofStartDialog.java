/*
 * Shows an app-styled three-button dialog whose title is formatted with proofOfAge. Yes runs
 * onYesSelected, No runs onNoSelected, and Cancel only closes the dialog. AgeProofProvider wires
 * Yes to the cash-collected step and No to the ID-type step.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageproof;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.DialogHelper;

import rx.functions.Action0;

public class AgeProofStartDialog {

    /**
     * The no-arg constructor leaves this at 0. AgeProofProvider only builds this dialog with a
     * value above 0.
     */
    private int proofOfAge;

    AgeProofStartDialog() {
    }

    AgeProofStartDialog(int proofOfAge) {
        this.proofOfAge = proofOfAge;
    }

    /**
     * Buttons are labelled Yes and No whatever useSubmitButton says.
     */
    public void showDialog(Context context, boolean useSubmitButton, final Action0 onYesSelected, final Action0 onNoSelected) {

        MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);

        builder.title(context.getString(R.string.driver_age_proof_start_dialog_content, proofOfAge))
                .positiveText(R.string.yes)
                .onPositive((dialog, which) -> {
                    if (onYesSelected != null) {
                        onYesSelected.call();
                    }
                })
                .negativeText(R.string.no)
                .onNegative((dialog, which) -> {
                    if (onNoSelected != null) {
                        onNoSelected.call();
                    }
                })
                .neutralText(R.string.cancel)
                .onNeutral((dialog, which) -> dialog.cancel());

        builder.show();
    }
}
