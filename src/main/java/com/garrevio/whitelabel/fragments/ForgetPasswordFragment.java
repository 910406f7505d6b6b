/*
 * Runs the password-reset screen, where the user enters a reset code and a new password twice,
 * shown either full-screen from getInstance or as a dialog via showDialog. The mode lives only in
 * toolbarForDialogHelper, which is non-null only after showDialog, and onCreate, onCreateView,
 * onOptionsItemSelected and onBackPressed each branch on it. A button click runs
 * onResetPasswordAndLogin, which validates the fields and then calls resetPassword to send the
 * request while a progress entry is shown. On success in full-screen mode on the basket tab,
 * control returns to the BasketFragment in history.
 */
package com.garrevio.whitelabel.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.logic.usecases.user.UCUserPasswordReset;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.StyledButton;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public final class ForgetPasswordFragment extends FragmentBase {

    @Inject
    Analytics analytics;
    @Inject
    ProgressStack progressStack;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    AppStyle appStyle;
    @Inject
    Picasso picasso;
    @Inject
    StyleConstants styleConstants;
    @Inject
    UCUserPasswordReset ucUserPasswordReset;

    @BindView(R.id.toolbarForDialog)
    LinearLayout toolbarForDialog;
    @BindView(R.id.tvEmailAddress)
    TextView tvEmailAddress;
    @BindView(R.id.etResetCode)
    EditTextSimple etResetCode;
    @BindView(R.id.etNewPassword)
    EditTextSimple etNewPassword;
    @BindView(R.id.etVerifyPassword)
    EditTextSimple etVerifyPassword;
    @BindView(R.id.btnResetPassword)
    StyledButton btnResetPassword;

    /**
     * A null value means the fragment was shown full-screen, and the success path in resetPassword
     * relies on that.
     */
    private ToolbarForDialogHelper toolbarForDialogHelper;
    private FragmentManager fragmentManager;

    /**
     * Show the dialog by adding this fragment on top of the android.R.id.content container.
     * The fragment is also added to the back-stack.
     */
    public void showDialog(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, this)
                .addToBackStack(ForgetPasswordFragment.class.getName())
                .commit();

        // Created after commit(), which schedules the transaction rather than running it at once,
        // so the helper exists by the time onCreate and onCreateView check it.
        toolbarForDialogHelper = new ToolbarForDialogHelper(this);
    }

    /**
     * Builds the full-screen instance, with only the tab index in the arguments;
     * toolbarForDialogHelper stays null unless showDialog is later called on it.
     */
    public static ForgetPasswordFragment getInstance(int tabIndex) {
        ForgetPasswordFragment fragment = new ForgetPasswordFragment();

        Bundle args = FragmentBase.createBaseArgs(tabIndex);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because onCreateView and resetPassword read the injected
        // fields.
        DI.getAppComponent().inject(this);

        if (toolbarForDialogHelper != null) {
            toolbarForDialogHelper.onCreate();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (toolbarForDialogHelper != null) {
            return toolbarForDialogHelper.onOptionsItemSelected(item);
        }
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.forgot_password_fragment, container, false);
        // Binding must happen before any field below is touched, since the views are null until
        // then.
        ButterKnife.bind(this, root);

        setToolbarTitle(getTabIndex(), getString(R.string.forgot_password_title));

        KeyboardHider kbHider = new KeyboardHider(getContext());
        kbHider.setupKeyboardHidingFor(
                etResetCode,
                etNewPassword,
                etVerifyPassword);

        // The address comes from the cached user details rather than from anything typed here.
        String emailAddr = userDetailsCache.getEmail();
        tvEmailAddress.setText(emailAddr);

        analytics.screenHit("Forgotten Password Reset");

        etResetCode.setHint(getString(R.string.forgot_password_hint_reset_code), true);
        etNewPassword.setHint(getString(R.string.forgot_password_hint_new_password), true);
        etVerifyPassword.setHint(getString(R.string.forgot_password_hint_confirm_password), true);

        btnResetPassword.setText(R.string.forgot_password_button_reset_password_login);

        // In full-screen mode this dialog layout step is skipped, and only setToolbarTitle above
        // sets the title.
        if (toolbarForDialogHelper != null) {
            toolbarForDialogHelper.initLayout(getActivityBase(),
                    toolbarForDialog,
                    getString(R.string.forgot_password_title),
                    true);
        }
        return root;
    }

    @OnClick(R.id.btnResetPassword)
    void onResetPasswordAndLogin() {
        // Checks stop at the first failure, so only one dialog shows: empty reset code, then an
        // empty password field, then a mismatch; e.g. code "123" with "abc" and "abd" passes the
        // first two and shows the no-match dialog.
        if (etResetCode.length() <= 0) {
            showInfoDialog(
                    R.string.forgot_password_dialog_empty_reset_title,
                    R.string.forgot_password_dialog_empty_reset_body);
        } else if (etNewPassword.length() <= 0 || etVerifyPassword.length() <= 0) {
            showInfoDialog(
                    R.string.forgot_password_dialog_passwords_empty_title,
                    R.string.forgot_password_dialog_passwords_empty_body);
        } else {
            String p1 = etNewPassword.getText().toString();
            String p2 = etVerifyPassword.getText().toString();
            // Exact string comparison, so differing case or a trailing space counts as a mismatch.
            if (!p1.equals(p2)) {
                showInfoDialog(
                        R.string.forgot_password_dialog_passwords_no_match_title,
                        R.string.forgot_password_dialog_passwords_no_match_body);
            }
            else {
                resetPassword();
            }
        }
    }

    private void resetPassword() {
        // Only the reset code and the first password go into the request; the second field serves
        // only the match check.
        final UCUserPasswordReset.Request request = new UCUserPasswordReset.Request();
        request.resetCode = etResetCode.getText().toString();
        request.newPassword = etNewPassword.getText().toString();

        // The same key adds and removes the progress entry, so each callback below clears the
        // single entry added here.
        String TICKET = "pwReset";
        progressStack.add(R.string.progress_resetting_password, TICKET);
        ucUserPasswordReset.requestAsync(request)
                .subscribe(success -> {
                    progressStack.remove(TICKET);
                    // A false result only clears the progress entry; nothing else changes on this
                    // screen.
                    if (success) {
                        ActivityBase activityBase = this.getActivityBase();

                        // If it was a fullscreen version (so 'toolbarForDialogHelper' will be null)
                        // and we are on the basket tab then go back to the 'BasketFragment' in history
                        if (toolbarForDialogHelper == null &&
                                activityBase != null &&
                                activityBase instanceof MainActivity)
                        {
                            MainActivity mainActivity = (MainActivity)activityBase;
                            if (mainActivity.fragmentAdapter != null) {
                                if (this.getTabIndex() == mainActivity.fragmentAdapter.TAB_INDEX_BASKET) {
                                    this.performUiEventToHistoryFrag(BasketFragment.class);
                                }
                            }
                        }
                    }
                }, true, () -> {
                    // The second callback clears the same entry, so progress is removed on either
                    // outcome the subscription reports.
                    progressStack.remove(TICKET);
                });
        // Logged as soon as the request starts, before its outcome is known, so it counts attempts
        // rather than successful resets.
        analytics.actionHit("reset_password");
    }

    @Override
    public boolean onBackPressed() {
        // In dialog mode the helper handles the back press and false is returned; full-screen mode
        // defers to FragmentBase.
        if (toolbarForDialogHelper != null) {
            toolbarForDialogHelper.onBackPressed();
            return false;
        }
        else {
            return super.onBackPressed();
        }
    }
}
