/*
 * Shows a dialog that asks the user to rate a store named in a review notification and to add an
 * optional comment, then passes the result to a caller-supplied callback. getInstance puts the
 * notification, label, logo placeholder and callbacks into fields. onCreateDialog inflates and
 * binds the view, injects dependencies, fills in the store details and hooks the rating and text
 * listeners to invalidateLayout, which keeps the hint and the submit button in step with the
 * input. Submitting shows a progress bar and passes dismiss and a progress reset as the success
 * and failure actions. These fields are not saved in the arguments bundle, so the instance is
 * retained, and a re-created instance without a notification dismisses itself.
 */
package com.garrevio.whitelabel.fragments.storereview;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCRecordPopupDisplay;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.functions.Action0;

public class StoreReviewDialog extends DialogFragment {

    /**
     * Counts only non-whitespace characters; a rating below four needs a comment at least this
     * long before submit is enabled.
     */
    private static final int COMMENT_MIN_CHAR = 10;

    /**
     * The injected fields stay null until onCreateDialog calls inject, so onCreate cannot use
     * them.
     */
    @Inject
    BusinessProfile businessProfile;

    @Inject
    Constants constants;

    @Inject
    Picasso picasso;

    @Inject
    StyleConstants styleConstants;

    @Inject
    UCRecordPopupDisplay ucRecordPopupDisplay;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(uk.co.hungrrr.villatoscana.R.id.ivStoreLogo)
    ImageView ivStoreLogo;

    @BindView(uk.co.hungrrr.villatoscana.R.id.tvStoreName)
    TextView tvStoreName;

    @BindView(R.id.tvStoreAddress)
    TextView tvStoreAddress;

    @BindView(R.id.rbStoreRating)
    RatingBar rbStoreRating;

    @BindView(R.id.etStoreReviewDescription)
    EditTextSimple etStoreReviewDescription;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.llProgressBarContainer)
    View progressBarContainer;

    @BindView(R.id.pbIndeterminate)
    ProgressBar progressBar;


    /**
     * Set only by getInstance, so it is null when the system re-creates the fragment through the
     * no-argument constructor, and onCreate checks for that case.
     */
    private StoreReviewNotification mStoreReviewNotification;

    /**
     * When this is null, pressing submit only closes the dialog.
     */
    private Callbacks mCallbacks;

    private String mStoreNameLabel;

    /**
     * Used as the logo URL when the notification has no image; if both are missing, the logo view
     * is hidden.
     */
    private String mLogoPlaceholder;


    //----------------------------------------------------------------------------------------------------------------
    public interface DialogRequestedListener {
        void onStoreReviewDialogRequested(@NonNull StoreReviewNotification pStoreReviewNotification);
    }

    //----------------------------------------------------------------------------------------------------------------
    public interface Callbacks {
        /**
         * The rating arrives as whole stars. The comment is the raw text, possibly empty. As
         * onSubmit passes them, pOnSuccess dismisses the dialog and pOnFailure hides the progress
         * bar and shows the submit button again.
         */
        void onSubmit(@NonNull StoreReviewNotification pStoreReviewNotification, int pRating, @Nullable String pComment,
                      @Nullable Action0 pOnSuccess, @Nullable Action0 pOnFailure);
    }

    //----------------------------------------------------------------------------------------------------------------
    public static StoreReviewDialog getInstance(@NonNull StoreReviewNotification pStoreReviewNotification,
                                                @NonNull String pStoreNameLabel, @Nullable String pLogoPlaceholder,
                                                @Nullable Callbacks pCallbacks) {
        // State is set straight on the new instance because a fragment must keep a public
        // no-argument constructor so the system can re-create it.
        StoreReviewDialog res = new StoreReviewDialog();
        res.mStoreReviewNotification = pStoreReviewNotification;
        res.mStoreNameLabel = pStoreNameLabel;
        res.mLogoPlaceholder = pLogoPlaceholder;
        res.mCallbacks = pCallbacks;
        return res;
    }

    //----------------------------------------------------------------------------------------------------------------
    public StoreReviewDialog() {
        //EMPTY
    }

    //----------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields across configuration changes such as rotation, so
        // the notification survives those, but not the death of the process.
        setRetainInstance(true);
        if (mStoreReviewNotification == null) { // restored by the system after the process was killed: its notification is gone
            // Turning the dialog off stops onCreateDialog from running, because it would
            // dereference the missing notification.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    //----------------------------------------------------------------------------------------------------------------
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //BUILD THE ALERT DIALOG
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated without a parent because the AlertDialog provides the container through setView
        // below.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.store_review_dialog, null);
        ButterKnife.bind(this, dialogView);
        // Injection must come before the styleConstants, constants and picasso uses that follow.
        DI.getAppComponent().inject(this);

        // One colour tints both the progress spinner and the filled stars.
        final int progressBarColor = styleConstants.COLOR_BASE_LIGHTER.get();

        //SET THE PROGRESS BAR COLOR
        progressBar.getIndeterminateDrawable().setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN);

        //SET THE HEADER TEXT
        tvHeader.setText(getString(R.string.store_review_dialog_header, mStoreNameLabel));

        //LOAD THE STORE LOGO IMAGE
        final String logoUrl;
        // A null or empty image falls back to the placeholder. Otherwise the relative path is
        // appended to the asset domain, so an image "logo.png" becomes the asset domain followed
        // by "logo.png".
        if ((mStoreReviewNotification.getStoreImage() == null) || (mStoreReviewNotification.getStoreImage().isEmpty())) {
            logoUrl = mLogoPlaceholder;
        } else {
            logoUrl = constants.getAssetDomain() + mStoreReviewNotification.getStoreImage();
        }
        if (logoUrl != null) {
            ivStoreLogo.setVisibility(View.VISIBLE);
            final String imageFullURL = logoUrl;
            // Loading is deferred until the first layout pass so the ImageView has its size. The
            // listener removes itself so the image loads only once.
            ivStoreLogo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ivStoreLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    picasso.load(imageFullURL).into(ivStoreLogo);
                }
            });

        } else {
            ivStoreLogo.setVisibility(View.GONE);
        }

        //SET THE STORE NAME
        tvStoreName.setText(mStoreReviewNotification.getStoreName());

        //SET THE STORE ADDRESS
        tvStoreAddress.setText(mStoreReviewNotification.getStoreAddress());

        //SET THE STAR COLOR
        LayerDrawable stars = (LayerDrawable) rbStoreRating.getProgressDrawable();
        // In a RatingBar's progress LayerDrawable, layer 2 is the filled part and layer 1 the
        // partly filled part, and both take the base colour. Layer 0, the empty background, is set
        // to gray.
        stars.getDrawable(2).setColorFilter(progressBarColor, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(1).setColorFilter(progressBarColor, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(ContextCompat.getColor(getContext(), R.color.grayBackground), PorterDuff.Mode.SRC_ATOP);

        //REACT TO CHANGES IN THE RATING
        rbStoreRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> invalidateLayout());

        //REACT TO CHANGES IN THE STORE REVIEW DESCRIPTION
        etStoreReviewDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit. A rating of four or more enables submit whatever
                // the comment says. At 3.5 stars, submit stays disabled until the comment is
                // valid.
                invalidateLayout();
            }
        });

        //INVALIDATE THE LAYOUT
        toggleStoreReviewDescription(true);
        // Submit starts disabled, and only a rating or text change runs invalidateLayout to enable
        // it.
        toggleSubmitButton(false);
        setSubmitProgress(false);

        builder.setView(dialogView);

        return builder.create();
    }

    //----------------------------------------------------------------------------------------------------------------
    private void invalidateLayout() {

        //QUERY THE RATING
        float rating = rbStoreRating.getRating();

        //SWITCH THE COMMENT HINT
        toggleStoreReviewDescription(rating >= 4.0f);

        //INVALIDATE THE SUBMIT BUTTON STATE
        toggleSubmitButton((rating >= 4.0f) || isCommentValid());
    }

    //----------------------------------------------------------------------------------------------------------------
    private boolean isCommentValid() {
        // Whitespace is stripped before counting, so "great food" counts as 9 characters and
        // fails, while "great food!" counts as 10 and passes.
        return (etStoreReviewDescription.getText().toString().replaceAll("\\s", "").length() >= COMMENT_MIN_CHAR);
    }

    //----------------------------------------------------------------------------------------------------------------
    private void toggleStoreReviewDescription(boolean pIsGoodRate) {
        // A rating of four or more gets the neutral hint; lower ratings get the negative one, both
        // built with the store name label.
        if (pIsGoodRate) {
            etStoreReviewDescription.setHint(getString(R.string.store_review_comments_placeholder_neutral, mStoreNameLabel), true);
        } else {
            etStoreReviewDescription.setHint(getString(R.string.store_review_comments_placeholder_negative, mStoreNameLabel), true);
        }
    }

    //----------------------------------------------------------------------------------------------------------------
    private void toggleSubmitButton(boolean pValid) {
        if (pValid) {
            // Making the button unclickable blocks the @OnClick handler, and half alpha shows the
            // disabled state.
            btnSubmit.setAlpha(1.0f);
            btnSubmit.setClickable(true);
        } else {
            btnSubmit.setAlpha(0.5f);
            btnSubmit.setClickable(false);
        }
    }

    //----------------------------------------------------------------------------------------------------------------
    private void setSubmitProgress(boolean pProgress) {
        if (pProgress) {
            // INVISIBLE rather than GONE keeps the button's space in the layout while the progress
            // container shows.
            btnSubmit.setVisibility(View.INVISIBLE);
            progressBarContainer.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.VISIBLE);
            progressBarContainer.setVisibility(View.INVISIBLE);
        }
    }

    //----------------------------------------------------------------------------------------------------------------
    @OnClick(R.id.btnSubmit)
    void onSubmit() {
        // Progress is shown before the call so the user cannot submit again while the request is
        // pending.
        if (mCallbacks != null) {
            setSubmitProgress(true);
            // Casting to int truncates, so 3.5 stars is sent as 3. The comment text is passed
            // untrimmed.
            mCallbacks.onSubmit(mStoreReviewNotification, (int) rbStoreRating.getRating(),
                    etStoreReviewDescription.getText().toString(), this::dismiss, () -> setSubmitProgress(false));
        } else {
            // Without callbacks, submit closes the dialog and sends nothing.
            dismiss();
        }
    }
}
