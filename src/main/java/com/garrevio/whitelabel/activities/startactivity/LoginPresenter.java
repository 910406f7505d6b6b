/*
 * Drives the start screen's two account buttons. The login button opens a login dialog or starts
 * an asynchronous logout, and the user-action button redirects drivers or opens the refer-a-friend
 * dialog. invalidateLoginState rewrites button labels and visibility from the cached user state.
 * initViews must run before the buttons can be clicked, though the state refresh tolerates buttons
 * that were never bound. onResume ties the refresh to login-state emissions, which also offers a
 * dialog to switch to the driver screen when a driver is detected.
 */
package com.garrevio.whitelabel.activities.startactivity;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;

import androidx.annotation.IdRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.pastorders.LoginForAccountFragment;
import com.garrevio.whitelabel.fragments.refer.ReferFriendInfoFragment;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogout;
import com.garrevio.whitelabel.models.basket.LoyaltySystem;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.youmesushistyling.activities.DriverActivity;

import dagger.Lazy;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class LoginPresenter {

    private final ActivityBase activity;
    private final Resources res;

    /**
     * Lazy wrappers defer creating these dependencies until the first get(), which happens on a
     * click or a state refresh.
     */
    @Inject Lazy<UserDetailsCache> userDetailsLazy;
    @Inject BusinessProfile businessProfile;
    @Inject Lazy<UCUserLogin> ucUserLogin;
    @Inject Lazy<UCUserLogout> ucUserLogout;
    @Inject ProgressStack progressStack;
    @Inject Lazy<Constants> constantsLazy;

    Button btnUserAction;
    Button btnLogin;

    /**
     * Injection runs first, so the fields are populated before any other method can use them.
     */
    public LoginPresenter(ActivityBase activity) {
        DI.getAppComponent().inject(this);
        this.activity = activity;
        this.res = activity.getResources();
    }

    /**
     * Each id must resolve to a Button in root; a missing view would make the setOnClickListener
     * call throw.
     */
    public void initViews(View root, @IdRes int userActionBtnId, @IdRes int loginBtnId) {
        btnUserAction = root.findViewById(userActionBtnId);
        btnLogin = root.findViewById(loginBtnId);
        btnUserAction.setOnClickListener(v -> onUserActionBtnClick());
        btnLogin.setOnClickListener(v -> onLoginBtnClick());
    }

    /**
     * Does nothing when logged out, or when logged in as a non-driver and the loyalty system is
     * not REFER, matching the cases where the button is hidden.
     */
    private void onUserActionBtnClick() {
        if (userDetailsLazy.get().isLoggedIn()) {
            if (userDetailsLazy.get().isDriverLoggedIn()) {
                DriverActivity.redirect(activity);
            } else if (businessProfile.getLoyaltySystem() == LoyaltySystem.REFER) {
                ReferFriendInfoFragment.getInstance(-1).showDialog(activity.getSupportFragmentManager());
            }
        }
    }

    private void onLoginBtnClick() {
        if (!userDetailsLazy.get().isLoggedIn()) {
            LoginForAccountFragment.getInstance(-1).showDialog(activity.getSupportFragmentManager());
        } else {
            // The tag pairs the progress entry with the removals below, so it must match them
            // exactly.
            progressStack.add(R.string.progress_logout, "logoutStart");
            // Both the first and third callbacks remove the progress entry, so it is cleared on
            // either of those completion paths.
            ucUserLogout.get().requestAsync(null).subscribe(b -> {
                progressStack.remove("logoutStart");
            }, true, () -> {
                progressStack.remove("logoutStart");
            });
        }
    }

    public void invalidateLoginState() {
        invalidateLoginState(false);
    }

    /**
     * Reads isLoggedIn once and uses that value for the whole refresh, so the label and the
     * visibility agree.
     */
    private void invalidateLoginState(boolean showDriverDialog) {

        boolean loggedIn = userDetailsLazy.get().isLoggedIn();

        if (btnLogin != null) {
            btnLogin.setText(!loggedIn ? res.getString(R.string.start_screen_log_in) : res.getString(R.string.start_screen_log_out));
        }

        // Clears any fragments on top, such as an open login or refer dialog, whenever the state
        // is refreshed.
        activity.removeAllFragmentsOnTop();

        if (loggedIn) {
            if (userDetailsLazy.get().isDriverLoggedIn()) {
                // resolves the lazily injected constants
                constantsLazy.get();
                if (btnUserAction != null) {
                    btnUserAction.setText(R.string.start_screen_driver);
                    btnUserAction.setVisibility(View.VISIBLE);
                }
                // Only the path from onResume passes true; the public invalidateLoginState() never
                // shows this dialog.
                if (showDriverDialog) {
                    DialogHelper.showInfoDialogWithTwoButtons(activity,
                    res.getString(R.string.start_screen_driver_detected_header),
                    res.getString(R.string.start_screen_driver_detected_content),
                    res.getString(R.string.yes),
                    res.getString(R.string.no),
                    new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            DriverActivity.redirect(activity);
                        }
                    });
                }
            } else {
                if (businessProfile.getLoyaltySystem() == LoyaltySystem.REFER) {
                    if (btnUserAction != null) {
                        btnUserAction.setText(R.string.start_screen_invite_friends);
                        btnUserAction.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Logged in with no referral system leaves nothing for the action button to
                    // do, so it is hidden and its text cleared.
                    if (btnUserAction != null) {
                        btnUserAction.setText("");
                        btnUserAction.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (btnUserAction != null) {
                btnUserAction.setText("");
                btnUserAction.setVisibility(View.GONE);
            }
        }
    }

    public void initCallbacks() {

    }

    /**
     * The subscription is added to the caller's composite, so the caller controls when it ends;
     * each emission refreshes with the driver dialog enabled.
     */
    public void onResume(CompositeSubscription compositeSubscription) {
        compositeSubscription.add(userDetailsLazy.get().loggedInStateObservableOnMain().subscribe((b) -> {
            invalidateLoginState(true);
        }));
    }
}
