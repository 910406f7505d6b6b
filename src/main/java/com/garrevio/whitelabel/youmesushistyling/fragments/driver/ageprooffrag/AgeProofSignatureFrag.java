/*
 * Collects the customer's signature on a SignaturePad as the final proof-of-age step. Once the pad
 * has a width, its height is set to keep a 1.5 to 1 shape. The pad's signed and clear callbacks
 * switch between the prompt label and the clear link, and show or hide Next. On Next, the
 * signature is stored in ageProofCache as SVG and the workflow is marked complete.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ageprooffrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.garrevio.whitelabel.R;

public class AgeProofSignatureFrag extends AgeProofBaseFrag {

    /**
     * The height is the width divided by this value; for example, a width of 600 px gives a height
     * of 400 px.
     */
    private static final float SIGNATURE_WIDTH_TO_HEIGHT_RATIO = 1.5f;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarDivider) View toolbarDivider;
    @BindView(R.id.tvHeader) TextView tvHeader;
    @BindView(R.id.signaturePad) SignaturePad signaturePad;
    @BindView(R.id.tvSignatureLabel) TextView tvSignatureLabel;
    @BindView(R.id.tvSignatureClear) TextView tvSignatureClear;
    @BindView(R.id.btnBack) Button btnBack;
    @BindView(R.id.btnNext) Button btnNext;

    /**
     * Before layout the width is still 0, so the task posts itself back onto the pad's queue. It
     * keeps retrying until a measured width is available, then sets the height once.
     */
    private final Runnable signatureHeightAdjustment = new Runnable() {
        @Override
        public void run() {
            int width = signaturePad.getWidth();

            if (width == 0) {
                signaturePad.post(signatureHeightAdjustment);
            } else {
                // The cast requires the pad's parent to be a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) signaturePad.getLayoutParams();
                layoutParams.height = (int) (width * 1f / SIGNATURE_WIDTH_TO_HEIGHT_RATIO);
                signaturePad.setLayoutParams(layoutParams);
                signaturePad.requestLayout();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yms_fragment_age_proof_signature_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupToolbar("Signature", toolbar, toolbarDivider);
        setupNavButtons(btnBack, btnNext, ageProofCache.useSubmitSignatureFrag());

        tvHeader.setText(R.string.driver_age_proof_signature_dialog_content2);

        // The clear link is shown only after signing, through invalidateLayout.
        tvSignatureClear.setOnClickListener(view1 -> signaturePad.clear());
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

        // Starts in the unsigned state: the label is shown, and the clear link and Next are
        // hidden.
        invalidateLayout(false);
        // Runs at once, and falls back to posting itself if the pad is not yet measured.
        signatureHeightAdjustment.run();
    }

    @Override
    public void onNextPressed() {
        super.onNextPressed();

        // Next is visible only after onSigned, so this is read once strokes have been drawn.
        String svgString = signaturePad.getSignatureSvg();
        ageProofCache.setSignatureSvgCollected(svgString);
        ageProofCache.onWorkflowComplete();
    }

    /**
     * Next becomes INVISIBLE while the label and clear link become GONE, so the button row keeps
     * its place.
     */
    private void invalidateLayout(boolean signed) {
        tvSignatureLabel.setVisibility(signed ? View.GONE : View.VISIBLE);
        tvSignatureClear.setVisibility(signed ? View.VISIBLE : View.GONE);
        btnNext.setVisibility(signed ? View.VISIBLE : View.INVISIBLE);
    }

}
