/*
 * Shows a styled dialog with a signature pad and returns the drawn signature as an SVG string
 * through the caller's Action1. A listener on the pad keeps the hint label, the clear link and the
 * submit button in step with whether anything is drawn, so submit starts disabled and is enabled
 * by onSigned. Each showDialog call sets the view fields, and invalidateLayout and the height
 * runnable then read them, so those must run only after the views are bound and the dialog is
 * shown. After the dialog is shown, the pad is resized to keep a 3:2 width-to-height shape.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageproof;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.DialogHelper;

import rx.functions.Action0;
import rx.functions.Action1;

public class AgeProofSignatureDialog {

    /**
     * Width divided by height, so a pad 300 pixels wide gets a height of 200.
     */
    private static final float SIGNATURE_WIDTH_TO_HEIGHT_RATIO = 3f / 2f;

    private SignaturePad signaturePad;
    private TextView tvSignatureLabel;
    private TextView tvSignatureClear;

    /**
     * Taken from the shown dialog, so it stays null until builder.show() returns, and
     * invalidateLayout must not run before then.
     */
    private MDButton positiveButton;

    AgeProofSignatureDialog() {
    }

    public void showDialog(Context context, boolean useSubmitButton, boolean useBackButton, final Action1<String> onSignatureSigned, final Action0 onBack) {
        LinearLayout signatureLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.driver_age_proof_signature_dialog, null);

        tvSignatureLabel = signatureLayout.findViewById(R.id.tvSignatureLabel);
        tvSignatureClear = signatureLayout.findViewById(R.id.tvSignatureClear);
        signaturePad = signatureLayout.findViewById(R.id.signaturePad);

        // Clearing the pad fires onClear, which hides this link and disables submit again.
        tvSignatureClear.setOnClickListener(v -> signaturePad.clear());

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                invalidateLayout(true);
            }

            @Override
            public void onClear() {
                invalidateLayout(false);
            }
        });

        MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);

        builder.title(context.getString(R.string.driver_age_proof_signature_dialog_content))
                .customView(signatureLayout, true)
                .positiveText(R.string.submit)
                .onPositive((dialog, which) -> {
                    String svg = signaturePad.getSignatureSvg();

                    if (onSignatureSigned != null) {
                        onSignatureSigned.call(svg);
                    }
                })
                .neutralText(R.string.cancel)
                .onNeutral((dialog, which) -> dialog.cancel());

        // Without a back button the dialog offers only submit and cancel, and onBack is never
        // called.
        if (useBackButton) {
            builder.negativeText(R.string.back)
                    .onNegative((dialog, which) -> {
                        if (onBack != null) {
                            onBack.call();
                        }
                    });
        }

        MaterialDialog dialog = builder.show();
        positiveButton = dialog.getActionButton(DialogAction.POSITIVE);

        // Starts in the unsigned state, with the label shown, the clear link hidden and submit
        // disabled.
        invalidateLayout(false);

        // The pad may not have a width until it is laid out, so the runnable can repost itself.
        signatureHeightAdjustment.run();
    }

    private void invalidateLayout(boolean signed) {

        tvSignatureLabel.setVisibility((signed ? View.GONE : View.VISIBLE));
        tvSignatureClear.setVisibility((signed ? View.VISIBLE : View.GONE));

        positiveButton.setEnabled(signed);
    }

    private final Runnable signatureHeightAdjustment = new Runnable() {
        @Override
        public void run() {
            int width = signaturePad.getWidth();

            // The width is zero before the first layout pass, so posting to the pad's queue
            // retries after that pass and keeps repeating until a width is known.
            if (width == 0) {
                signaturePad.post(signatureHeightAdjustment);
            } else { // Here the width is known.
                // The cast requires the pad's layout parameters to be FrameLayout ones.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) signaturePad
                        .getLayoutParams();
                // For example, a width of 601 gives 400.67, which the cast truncates to a height
                // of 400.
                layoutParams.height = (int) (width * 1.0f / SIGNATURE_WIDTH_TO_HEIGHT_RATIO);
                signaturePad.setLayoutParams(layoutParams);
                signaturePad.requestLayout();
            }
        }
    };

}
