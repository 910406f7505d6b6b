/*
 * Shows an app-styled dialog that asks the driver to confirm the cash was collected. The total is
 * formatted into the title, and a non-empty breakdown becomes the body text. Collected runs
 * onCollected. Back appears only on request and runs onBack. Cancel only closes the dialog.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageproof;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.DialogHelper;

import rx.functions.Action0;

public class AgeProofCashCollectedDialog {


    /**
     * Formatted into the title string resource. The no-arg constructor leaves it null.
     */
    private String cashToCollectTotal;
    /**
     * Optional body text. It is shown only when it is non-null and non-empty.
     */
    private String cashToCollectBreakdown;

    AgeProofCashCollectedDialog() {

    }

    AgeProofCashCollectedDialog(String cashToCollectTotal, String cashToCollectBreakdown) {
        this.cashToCollectTotal = cashToCollectTotal;
        this.cashToCollectBreakdown = cashToCollectBreakdown;
    }

    public void showDialog(Context context, boolean useSubmitButton, boolean useBackButton, final Action0 onCollected, final Action0 onBack) {
        MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);

        builder.title(context.getString(R.string.driver_age_proof_cash_collected_dialog_content, cashToCollectTotal))
                .positiveText(R.string.collected)
                .onPositive((dialog, which) -> {
                    if (onCollected != null) {
                        onCollected.call();
                    }
                })
                .neutralText(R.string.cancel)
                .onNeutral((dialog, which) -> dialog.cancel());

        // AgeProofProvider passes true only when an earlier dialog is on its stack, so Back always
        // has somewhere to return to.
        if (useBackButton) {
            builder.negativeText(R.string.back)
                    .onNegative((dialog, which) -> {
                        if (onBack != null) {
                            onBack.call();
                        }
                    });
        }

        if (cashToCollectBreakdown != null && !cashToCollectBreakdown.isEmpty()) {
            builder.content(cashToCollectBreakdown);
        }

        builder.show();
    }
}
