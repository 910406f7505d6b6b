/*
 * Shows one deep link as a non-cancelable popup with an optional image and a message, and reports
 * the user's choice. getInstance puts the deep link and callbacks straight into fields rather than
 * into arguments, and setRetainInstance keeps those fields across configuration changes.
 * onCreateDialog injects the dependencies, fills the inflated view, and wires both buttons to
 * notify the callbacks and then dismiss. For a campaign deep link it also asks the display use
 * case to record the display, once per instance.
 */
package com.garrevio.whitelabel.fragments.deeplink;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.deeplink.UCRecordPopupDisplay;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * Shows a campaign popup (message and image); the user accepts it or closes it.
 */
public class DeepLinkDialog extends DialogFragment {

    public interface DialogRequestedListener {
        void onDeepLinkDialogRequested(DeepLink deepLink);
    }

    /**
     * Each button press calls exactly one of these methods before the dialog dismisses; when
     * getInstance was given null callbacks, the call is simply skipped.
     */
    public interface Callbacks {
        void onDeepLinkAccepted(@NonNull DeepLink deepLink);

        void onDeepLinkClosed(@NonNull DeepLink deepLink);
    }

    /**
     * These are injected only in onCreateDialog, so they stay null until the dialog is created.
     */
    @Inject
    BusinessProfile businessProfile;
    @Inject
    Picasso picasso;
    @Inject
    StyleConstants styleConstants;
    @Inject
    Constants constants;
    @Inject
    UCRecordPopupDisplay ucRecordPopupDisplay;

    private DeepLink mDeepLink;
    private Callbacks mCallbacks;
    /**
     * This flag lives in the retained instance, so recreating the dialog after a rotation does not
     * record the same display twice.
     */
    private boolean displayRecorded;

    public static DeepLinkDialog getInstance(@NonNull DeepLink deepLink, @Nullable Callbacks callbacks) {
        DeepLinkDialog dialog = new DeepLinkDialog();
        dialog.mDeepLink = deepLink;
        dialog.mCallbacks = callbacks;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (mDeepLink == null) { // restored by the system after the process was killed: its deep link is gone
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DI.getAppComponent().inject(this);
        View view = getActivity().getLayoutInflater().inflate(R.layout.deep_link_dialog, null);

        final ImageView ivDeepLinkImage = view.findViewById(R.id.ivDeepLinkImage);
        final TextView tvDeepLinkMessage = view.findViewById(R.id.tvDeepLinkMessage);
        final Button btnDeepLinkAccept = view.findViewById(R.id.btnDeepLinkAccept);
        final Button btnDeepLinkClose = view.findViewById(R.id.btnDeepLinkClose);

        final String imageUrl = mDeepLink.getImageUrl(constants);
        // A null URL hides the image with GONE so it takes no space; otherwise Picasso loads the
        // image asynchronously into the view.
        if (imageUrl != null) {
            ivDeepLinkImage.setVisibility(View.VISIBLE);
            picasso.load(imageUrl).into(ivDeepLinkImage);
        } else {
            ivDeepLinkImage.setVisibility(View.GONE);
        }
        tvDeepLinkMessage.setText(mDeepLink.getDisplayMessage());

        btnDeepLinkAccept.setBackgroundColor(styleConstants.COLOR_BASE_LIGHTER.get());
        btnDeepLinkAccept.setTextColor(styleConstants.COLOR_FOREGROUND.get());
        btnDeepLinkAccept.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onDeepLinkAccepted(mDeepLink);
            }
            dismiss();
        });
        btnDeepLinkClose.setOnClickListener(v -> {
            if (mCallbacks != null) {
                mCallbacks.onDeepLinkClosed(mDeepLink);
            }
            dismiss();
        });

        // Only positive campaign ids are recorded, so a deep link with campaign id 0 is shown
        // without any request; the result of the request is ignored.
        if (!displayRecorded && mDeepLink.getCampaignId() > 0) {
            displayRecorded = true;
            ucRecordPopupDisplay.requestAsync(UCRecordPopupDisplay.createRequest(UCRecordPopupDisplay.TYPE_CAMPAIGN, mDeepLink.getCampaignId()))
                    .subscribe(recorded -> {
                    }, false, null);
        }

        // Back presses and outside touches cannot close the dialog, so the user can leave it only
        // through the two buttons.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
