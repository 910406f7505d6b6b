/*
 * Runs the refer-a-friend mobile verification flow for an activity. On resume it listens to two
 * user-details streams. A verification status value picks which dialog to show, and a request
 * value of 1 starts verification, either by asking for a code to be sent or by opening the
 * code-entry dialog directly. The dialog's callbacks submit or resend the code through the use
 * cases and track each request with a tagged progress entry. On success they update the cached
 * refer balance and validation flags and refresh the basket.
 */
package com.garrevio.whitelabel.fragments.refer;

import android.content.res.Resources;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.refer.UCCheckMobileVerificationCode;
import com.garrevio.whitelabel.logic.usecases.refer.UCRequestVerificationCode;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.MemberSummaryCache;
import com.garrevio.whitelabel.models.user.MobileNotValidated;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class ReferFriendPresenter {

    @Inject UserDetailsCache userDetailsCache;
    @Inject ProgressStack progressStack;
    @Inject UCRequestVerificationCode ucRequestVerificationCode;
    @Inject UCCheckMobileVerificationCode ucCheckMobileVerificationCode;
    @Inject MemberSummaryCache memberSummaryCache;
    @Inject UCBasketGet ucBasketGet;

    /**
     * Used for string resources, for info dialogs and for the fragment manager that hosts the
     * verification dialog.
     */
    ActivityBase activity;
    Resources res;

    public ReferFriendPresenter(ActivityBase activity) {
        DI.getAppComponent().inject(this);

        this.activity = activity;
        res = activity.getResources();
    }

    /**
     * Both subscriptions go into the caller's CompositeSubscription, so the caller decides when
     * they end; calling this again without clearing it adds another pair of subscriptions.
     */
    public void onResume(CompositeSubscription subscription) {

        // Status updates from this stream never count as just registered and carry no error flags.
        subscription.add(userDetailsCache.inviteVerificationStatusObservableOnMain().subscribe(status -> checkInviteVerification(status, false)));

        subscription.add(userDetailsCache.mobileVerificationRequestObservableOnMain().subscribe(status -> {
            // Any request value other than 1 is ignored.
            if (status == 1) {
                onVerifyMobile();
            }
        }));
    }

    /**
     * Picks between requesting a code and showing the entry dialog from the cached validation
     * state; if neither branch matches, nothing happens.
     */
    private void onVerifyMobile() {

        if (userDetailsCache.getMobileNotValidated() == MobileNotValidated.CODE_NOT_SENT) {
            // The tag pairs this progress entry with its removal in both callbacks passed to
            // subscribe; this branch does not open the dialog itself.
            progressStack.add(R.string.progress_sending_code, "sendcode");
            ucRequestVerificationCode.requestAsync(null).subscribe(b -> {
                progressStack.remove("sendcode");
            }, true, () -> progressStack.remove("sendcode"));
        }
        else if ( userDetailsCache.isInviteNotValidated() || userDetailsCache.getMobileNotValidated() == MobileNotValidated.CODE_SENT ) {
            // Show dialog without sending code
            checkInviteVerification(1, false);
        }
    }

    private void checkInviteVerification(int status, boolean justRegistered) {
        checkInviteVerification(status, justRegistered, false, false, false);
    }

    /**
     * Builds the title and message and picks a dialog from the status. Statuses 1 and 2 open the
     * code-entry dialog, where invalidCode takes priority over noConnection; 4 and any other value
     * show a plain info dialog. For example, status 2 with all flags false gives the
     * just-registered title and the instructions message with the cached telephone number, while
     * status 1 with justRegistered false gives the verify title.
     */
    final void checkInviteVerification(int status, boolean justRegistered, boolean invalidCodeLimit, boolean noConnection, boolean invalidCode) {
        String title;
        String msg;

        if (status == 1 || status == 2) {
            if (invalidCode) {
                title = res.getString(R.string.refer_a_friend_incorrect_code_title);
                msg = res.getString(R.string.refer_a_friend_verify_invalid_code_instructions_message, userDetailsCache.getTelephone());
            }
            else if (noConnection){
                title = res.getString(R.string.internet_connection_error_dialog_title);
                msg = res.getString(R.string.refer_a_friend_verify_connection_error_message);
            }
            else {
                if (justRegistered || status == 2) {
                    title = res.getString(R.string.refer_a_friend_just_registered_title);
                }
                else {
                    title = res.getString(R.string.refer_a_friend_verify_title);
                }

                msg = res.getString(R.string.refer_a_friend_verify_instructions_message, userDetailsCache.getTelephone());
            }

            showInviteVerificationDialog(title, msg);
        }
        else if (status == 4) {
            title = res.getString(R.string.refer_a_friend_just_registered_title);
            msg = res.getString(R.string.refer_a_friend_just_registered_SMS_not_sent_message, userDetailsCache.getTelephone());
            activity.showInfoDialog(title, msg, null, null);
        }
        else {
            // Any status other than 1, 2 or 4 ends here with the send-error message.
            title = res.getString(R.string.refer_a_friend_verify_title);
            msg = res.getString(R.string.refer_a_friend_verify_send_error_message);
            activity.showInfoDialog(title, msg, null, null);
        }
    }

    /**
     * Shows the dialog under its class name as the fragment tag; each callback below runs on a
     * user action or on the result of a verification request.
     */
    private void showInviteVerificationDialog(String title, String message) {
        InviteVerificationDialog.getInstance(title, message, new InviteVerificationDialog.Callbacks() {
            @Override
            public void onSubmit(String verificationCode) {
                progressStack.add(R.string.progress_verifying_code, "verifycode");
                ucCheckMobileVerificationCode.requestAsync(UCCheckMobileVerificationCode.createRequest(verificationCode)).subscribe(response -> {
                    progressStack.remove("verifycode");
                    // Verification counts as successful only when the response and its result are
                    // non-null and result.status is true; anything else is handled as a failure.
                    if (response != null && response.result != null && response.result.status)
                    {
                        // Both caches get the new balance, and only when the server sent one.
                        if (response.result.referFriendBalance != null) {
                            memberSummaryCache.updateReferFriendBalance(response.result.referFriendBalance);
                            userDetailsCache.setReferFriendBalance(response.result.referFriendBalance);
                        }

                        onVerificationSuccessful(response.result.verificationMessage);
                    } else {
                        onVerificationFailed();
                    }

                }, true, () -> progressStack.remove("verifycode"));
            }

            @Override
            public void onResendCode() {
                progressStack.add(R.string.progress_resending_code, "resendcode");
                ucRequestVerificationCode.requestAsync(null).subscribe(b -> {
                    progressStack.remove("resendcode");
                }, true, () -> progressStack.remove("resendcode"));
            }

            @Override
            public void onCancel() {
                String tryLaterHint = res.getString(R.string.refer_a_friend_try_later_hint);
                activity.showInfoDialog(null, tryLaterHint, null, null);
            }

            @Override
            public void onVerificationSuccessful(String verificationMessage) {
                String title = res.getString(R.string.refer_a_friend_verification_complete_title);
                // The server's message is preferred; a null or empty one falls back to the default
                // completion message.
                String message = (verificationMessage != null && !verificationMessage.isEmpty() ? verificationMessage : res.getString(R.string.refer_a_friend_verification_complete_message));
                activity.showInfoDialog(title,  message, null, null);

                // Clears the invite flag and resets the mobile state, both of which onVerifyMobile
                // reads to decide whether to request a code or reopen the dialog.
                userDetailsCache.setInviteNotValidated(false);
                userDetailsCache.setMobileNotValidated(MobileNotValidated.fromString(null));

                memberSummaryCache.onMobileVerificationSuccessful();

                // Refresh the basket after verification
                ucBasketGet.requestAsync(null).subscribe(b -> {
                    // nothing to do with response
                }, false, null);

            }

            @Override
            public void onVerificationFailed() {
                // Reopens the dialog through status 1 with invalidCode set, giving the
                // incorrect-code title and message so the user can try again.
                ReferFriendPresenter.this.checkInviteVerification(1, false, false, false, true);
            }
        }).show(activity.getSupportFragmentManager(), InviteVerificationDialog.class.getSimpleName());
    }

    /**
     * A selected store decides by its own flag; with none selected the business-wide flag applies,
     * so storeCache must be non-null, and businessProfile must be non-null when no store is
     * selected.
     */
    public static boolean excludeReferFriendPanel(StoreCache storeCache, BusinessProfile businessProfile) {
        Store store = storeCache.getSelectedStore();

        if (store != null) {
            return store.excludeFromReferLoyaltySystem;
        }
        else
            return businessProfile.hasExcludedReferLoyaltySystemStores;
    }
}
