/*
 * Login screen for past orders that signs a user in with email and password or with a Facebook
 * access token. Both paths send a request through the same login use case and show a progress
 * entry until it answers. The fragment runs either embedded under a tab or pushed over the
 * activity content by showDialog, and only showDialog creates the toolbar helper. Later methods
 * check that helper to choose dialog-style or tab navigation to the forgotten-password and
 * registration screens. Texts come from the business profile with string fallbacks, and a
 * hide-toolbar argument also hides the forgot-password and register links.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.ForgetPasswordFragment;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.PreForgetPasswordController;
import com.garrevio.whitelabel.fragments.ToolbarForDialogHelper;
import com.garrevio.whitelabel.fragments.memberprofile.EditMemberProfileFragment;
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.SegmentationAnalytics;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.TextViewStyled;

import java.util.Arrays;
import java.util.Set;

import javax.inject.Inject;

import rx.functions.Action0;

public final class LoginForAccountFragment extends FragmentBase {
    /**
     * Permission names requested from Facebook; both must be granted before the token is sent.
     */
    private static final String PUBLIC_PROFILE = "public_profile";
    private static final String EMAIL = "email";
    /**
     * Only the key's presence is checked, in onCreateView; its value is never read.
     */
    private static final String ARGS_HIDE_TOOLBAR = "hideToolbar";

    @Inject
    Analytics analytics;
    @Inject
    ProgressStack progressStack;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    UCUserLogin ucUserLogin;
    @Inject
    CallbackManager callbackManager;
    @Inject
    SegmentationAnalytics segmentationAnalytics;

    @BindView(R.id.toolbarForDialog)
    LinearLayout toolbarForDialog;

    @BindView(R.id.tvExistingCustomerHeader)
    TextViewStyled tvExistingCustomerHeader;
    @BindView(R.id.tvExistingCustomerContent)
    TextViewStyled tvExistingCustomerContent;
    @BindView(R.id.tvOrDivider)
    TextViewStyled tvOrDivider;
    @BindView(R.id.etEmailLoginForAccount)
    EditTextSimple etEmail;
    @BindView(R.id.etPasswordLoginForAccount)
    EditTextSimple etPassword;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.cbLogin)
    Button cbLogin;
    @BindView(R.id.fbLoginButton)
    LoginButton fbLoginButton;
    @BindView(R.id.llFacebookLoginArea)
    LinearLayout llFacebookLoginArea;

    /**
     * Created in onCreateView and used by onForgotPassword; its callback opens the
     * forgotten-password screen.
     */
    private PreForgetPasswordController preForgetPasswordController;

    /**
     * Non-null only after showDialog, so every null check on it tells dialog mode apart from tab
     * mode.
     */
    private ToolbarForDialogHelper toolbarForDialogHelper;
    /**
     * Kept by showDialog so the forgotten-password and registration screens can be stacked on the
     * same manager in dialog mode; null in tab mode.
     */
    private FragmentManager fragmentManager;

    /**
     * Adds this fragment over the activity's content view and puts it on the back stack so Back
     * pops it. The commit is scheduled rather than run at once, so the helper created after it is
     * already set when onCreate runs.
     */
    public void showDialog(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(android.R.id.content, this);
        fragmentTransaction.addToBackStack(LoginForAccountFragment.class.getName());
        fragmentTransaction.commit();

        toolbarForDialogHelper = new ToolbarForDialogHelper(this);
    }

    public static LoginForAccountFragment getInstance(int tabIndex) {
        LoginForAccountFragment fragment = new LoginForAccountFragment();

        Bundle args = createBaseArgs(tabIndex);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same arguments as getInstance plus the hide-toolbar key, which hides the forgot-password and
     * register links and makes initLayout receive false.
     */
    public static LoginForAccountFragment getInstanceWithoutToolbar(int tabIndex) {
        LoginForAccountFragment fragment = new LoginForAccountFragment();

        Bundle args = createBaseArgs(tabIndex);
        args.putBoolean(ARGS_HIDE_TOOLBAR, true);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads businessProfile, analytics and the other
        // injected fields.
        DI.getAppComponent().inject(this);

        if (toolbarForDialogHelper != null) {
            toolbarForDialogHelper.onCreate();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In dialog mode the helper decides; without it, every item is reported as handled.
        if (toolbarForDialogHelper != null) {
            return toolbarForDialogHelper.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.login_for_account_fragment, container, false);
        ButterKnife.bind(this, root);

        new KeyboardHider(getContext()).setupKeyboardHidingFor(etEmail, etPassword);

        // A null or empty title from the business profile falls back to the bundled string; the
        // subtitle below follows the same rule.
        if (businessProfile.loginTitle != null && !businessProfile.loginTitle.isEmpty()) {
            tvExistingCustomerHeader.setText(businessProfile.loginTitle);
        } else {
            tvExistingCustomerHeader.setText(R.string.login_fragment_label_existing_customer);
        }

        if (businessProfile.loginSubtitle != null && !businessProfile.loginSubtitle.isEmpty()) {
            tvExistingCustomerContent.setText(businessProfile.loginSubtitle);
        } else {
            tvExistingCustomerContent.setText(R.string.login_fragment_label_existing_account);
        }

        tvOrDivider.setText(R.string.login_fragment_or_divider);

        cbLogin.setText(R.string.login_fragment_button_login);

        etEmail.setHint(getString(R.string.login_fragment_hint_email_address), true);
        etPassword.setHint(getString(R.string.login_fragment_hint_password2), true);

        tvForgotPassword.setText(R.string.login_fragment_label_forgot_password);

        tvRegister.setText(R.string.login_fragment_label_register);

        // In dialog mode the forgotten-password screen is stacked with tab index -1 on the stored
        // manager; in tab mode it is opened through performUiEvent.
        preForgetPasswordController = new PreForgetPasswordController(this, new Action0() {
            @Override
            public void call() {
                if (toolbarForDialogHelper != null) {
                    ForgetPasswordFragment.getInstance(-1).showDialog(fragmentManager);
                } else {
                    performUiEvent(ForgetPasswordFragment.class);
                }
            }
        });

        analytics.screenHit("Login for Past Orders");
        setToolbarTitle(getTabIndex(), null);

        // The Facebook area is made visible and wired only when the business profile enables
        // Facebook login.
        if (businessProfile.facebookLogin) {
            llFacebookLoginArea.setVisibility(View.VISIBLE);
            fbLoginButton.setReadPermissions(Arrays.asList(EMAIL, PUBLIC_PROFILE));
            // Attaching the fragment routes the Facebook login result to this fragment's
            // onActivityResult, which passes it on to callbackManager.
            fbLoginButton.setFragment(this);
            fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Set<String> permissions = loginResult.getAccessToken().getPermissions();

                    // The user may grant only some permissions. For example, granting
                    // public_profile without email shows the privileges dialog, and no request is
                    // sent.
                    if (permissions.contains(EMAIL) && permissions.contains(PUBLIC_PROFILE)) {
                        sendFacebookLoginRequest(loginResult.getAccessToken().getToken());
                    } else {
                        showInfoDialog(R.string.login_facebook_failed_privileges_title, R.string.login_facebook_failed_privileges_body);
                    }

                }

                // Cancelling is silent: no dialog is shown and no request is made.
                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                    showInfoDialog(R.string.login_facebook_failed_title, R.string.login_facebook_failed_body);
                }

            });
        }

        if (toolbarForDialogHelper != null) {
            // The last argument is true unless the hide-toolbar key was passed.
            toolbarForDialogHelper.initLayout(getActivityBase(), toolbarForDialog, null, !getArguments().containsKey(ARGS_HIDE_TOOLBAR));
        }
        if (getArguments().containsKey(ARGS_HIDE_TOOLBAR)) {
            tvForgotPassword.setVisibility(View.GONE);
            tvRegister.setVisibility(View.GONE);
        }

        return root;
    }

    public void sendFacebookLoginRequest(String fbaccessToken) {
        final UCUserLogin.Request request = new UCUserLogin.Request();
        request.fbAccessToken = fbaccessToken;

        // Uses the key "fblogin", separate from the password login's "login", so each request
        // removes only its own progress entry.
        progressStack.add(R.string.progress_login, "fblogin");
        // On success the entry is removed and a Logged In event is tracked. The third callback
        // removes the same entry without tracking.
        ucUserLogin.requestAsync(request).subscribe(response -> {
            progressStack.remove("fblogin");
            trackLoginEvent();
        }, true, () -> progressStack.remove("fblogin"));
    }

    private void trackLoginEvent() {
        segmentationAnalytics.trackEvent("Logged In");
    }

    @OnClick(R.id.cbLogin)
    void onLogin() {
        // Only length is checked. A password of a single space passes, while an empty email field
        // shows the empty-fields dialog.
        if (etEmail.getText().length() > 0 && etPassword.getText().length() > 0) {
            final UCUserLogin.Request request = new UCUserLogin.Request();
            request.username = etEmail.getText().toString();
            request.password = etPassword.getText().toString();

            progressStack.add(R.string.progress_login, "login");
            ucUserLogin.requestAsync(request).subscribe(response -> {
                progressStack.remove("login");
                trackLoginEvent();
            }, true, () -> progressStack.remove("login"));
        } else {
            showInfoDialog(R.string.login_fragment_info_empty_fields_title, R.string.login_fragment_info_empty_fields_message);
        }
        // Recorded whether or not the request was sent.
        analytics.actionHit("past_orders_login");
    }

    @OnClick(R.id.tvForgotPassword)
    void onForgotPassword() {
        // The email field is handed over with the business profile for the controller's
        // forgot-password handling.
        preForgetPasswordController.onForgotPassword(this, businessProfile, etEmail);
        analytics.actionHit("past_orders_forgotten_password");
    }

    @OnClick(R.id.tvRegister)
    void onRegister() {
        // Same mode split as the forgotten-password callback; in tab mode the bundle from
        // prepareBundle carries the current tab index.
        if (toolbarForDialogHelper != null) {
            EditMemberProfileFragment.getInstance(-1).showDialog(fragmentManager);
        } else {
            performUiEvent(EditMemberProfileFragment.class, EditMemberProfileFragment.prepareBundle(getTabIndex(), true));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result so the Facebook callback registered in onCreateView can
        // fire.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // In dialog mode the helper is notified of Back; both paths return false.
        if (toolbarForDialogHelper != null) {
            toolbarForDialogHelper.onBackPressed();
            return false;
        }
        return false;
    }
}
