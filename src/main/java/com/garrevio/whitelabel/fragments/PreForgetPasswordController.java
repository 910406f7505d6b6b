package com.garrevio.whitelabel.fragments;

import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.user.UCUserSendPasswordResetCode;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.views.EditTextSimple;

import javax.inject.Inject;

import rx.functions.Action0;

/**
 * The step before the password reset screen: sends a reset code to the e-mail address typed in the login form
 * (or opens the business's own "forgotten password" page when it has one) and then lets the caller show the
 * screen where the code and the new password are entered.
 */
public final class PreForgetPasswordController {
    private static final String PROGRESS_TAG = "sendPasswordResetCode";

    @Inject UCUserSendPasswordResetCode ucUserSendPasswordResetCode;
    @Inject ProgressStack progressStack;

    @NonNull private final Action0 onResetCodeSent;

    public PreForgetPasswordController(@NonNull FragmentBase fragment, @NonNull Action0 onResetCodeSent) {
        DI.getAppComponent().inject(this);
        this.onResetCodeSent = onResetCodeSent;
    }

    public void onForgotPassword(@NonNull FragmentBase fragment, @NonNull BusinessProfile businessProfile,
                                 @NonNull EditTextSimple etEmail) {
        final String link = businessProfile.forgottenPasswordLink;
        if (link != null && !link.isEmpty()) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            return;
        }

        final String email = etEmail.getText().toString().trim();
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            fragment.showInfoDialog(R.string.forgot_password_dialog_enter_email_title, R.string.forgot_password_dialog_enter_email_body);
            return;
        }

        progressStack.add(R.string.progress_sending_code, PROGRESS_TAG);
        ucUserSendPasswordResetCode.requestAsync(email).subscribe(success -> {
            progressStack.remove(PROGRESS_TAG);
            if (success) {
                onResetCodeSent.call();
            }
        }, true, () -> progressStack.remove(PROGRESS_TAG));
    }
}
