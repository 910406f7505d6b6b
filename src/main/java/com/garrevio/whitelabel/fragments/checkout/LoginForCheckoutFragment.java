/*
 * Checkout screen for a signed-out customer, built in onCreateView after onCreate has injected its
 * dependencies. It offers three ways on: email and password login, Facebook login when the
 * business profile enables it, and a button that skips login. A successful login and the skip
 * button both open UserDetailsFragment. Both login paths go through sendLoginRequest, which shows
 * a progress entry while the login use case runs and moves on only when the result is true.
 * Facebook results reach the button's callback because onActivityResult forwards them to the
 * injected callback manager.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.garrevio.whitelabel.logic.usecases.user.UCUserLogin;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.SegmentationAnalytics;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.TextViewStyled;

import java.util.Arrays;
import java.util.Set;

import javax.inject.Inject;

/**
 * First checkout step for a customer who is not logged in: log in (email or Facebook) or go on
 * without an account; both lead to {@link UserDetailsFragment}.
 */
public final class LoginForCheckoutFragment extends FragmentBase {
    /**
     * Facebook permission names. They are used both to request the permissions and afterwards to
     * check that the user granted them.
     */
    private static final String PUBLIC_PROFILE = "public_profile";
    private static final String EMAIL = "email";

    /**
     * Injected fields are filled in onCreate and read from onCreateView on, so nothing may use
     * them before onCreate has run.
     */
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

    @BindView(R.id.tvExistingCustomerHeader)
    TextViewStyled tvExistingCustomerHeader;
    @BindView(R.id.tvExistingCustomerContent)
    TextViewStyled tvExistingCustomerContent;
    @BindView(R.id.etEmailLoginForCheckout)
    EditTextSimple etEmail;
    @BindView(R.id.etPasswordLoginForCheckout)
    EditTextSimple etPassword;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.cbLogin)
    Button cbLogin;
    @BindView(R.id.tvOrDivider)
    TextViewStyled tvOrDivider;
    @BindView(R.id.cbContinueAsGuest)
    Button cbContinueAsGuest;
    @BindView(R.id.fbLoginButton)
    LoginButton fbLoginButton;
    @BindView(R.id.llFacebookLoginArea)
    LinearLayout llFacebookLoginArea;

    private PreForgetPasswordController preForgetPasswordController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which reads businessProfile and registers the
        // Facebook callback with callbackManager.
        DI.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.login_for_checkout_fragment, container, false);
        // Fills the annotated view fields; every line below relies on them.
        ButterKnife.bind(this, root);

        new KeyboardHider(getContext()).setupKeyboardHidingFor(etEmail, etPassword);

        // A business-specific heading and subheading win when present. A null or empty value falls
        // back to the default string resource.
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
        // Only the label changes with the registration setting. onContinueAsGuest opens the same
        // next screen in both cases.
        cbContinueAsGuest.setText(businessProfile.isMemberRegistrationRequired()
                ? R.string.login_for_checkout_button_register : R.string.login_for_checkout_button_continue_as_guest);

        // The controller is given a callback that navigates to ForgetPasswordFragment.
        preForgetPasswordController = new PreForgetPasswordController(this, () -> performUiEvent(ForgetPasswordFragment.class));

        if (businessProfile.facebookLogin) {
            llFacebookLoginArea.setVisibility(View.VISIBLE);
            // setFragment makes the login activity's result come back through this fragment's
            // onActivityResult. That method passes the result to callbackManager, and from there
            // it reaches the callback registered below.
            fbLoginButton.setReadPermissions(Arrays.asList(EMAIL, PUBLIC_PROFILE));
            fbLoginButton.setFragment(this);
            fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // A user can decline a requested permission, so both are checked on the
                    // granted token. Only when both are present is the token sent, on a request
                    // with no username or password set.
                    Set<String> permissions = loginResult.getAccessToken().getPermissions();
                    if (permissions.contains(EMAIL) && permissions.contains(PUBLIC_PROFILE)) {
                        sendLoginRequest(new UCUserLogin.Request(), loginResult.getAccessToken().getToken());
                    } else {
                        showInfoDialog(R.string.login_facebook_failed_privileges_title, R.string.login_facebook_failed_privileges_body);
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                    showInfoDialog(R.string.login_facebook_failed_title, R.string.login_facebook_failed_body);
                }
            });
        } else {
            llFacebookLoginArea.setVisibility(View.GONE);
        }

        setToolbarTitle(getTabIndex(), getString(R.string.login_fragment_title));
        analytics.screenHit("Login for Checkout");
        return root;
    }

    /**
     * Shared by both login paths: fbAccessToken is null for email login and holds the Facebook
     * token otherwise. The progress key added here is removed in both the result callback and the
     * last callback given to subscribe, so it must be the same string in all three places. A false
     * result only clears the progress entry and leaves the user on this screen.
     */
    private void sendLoginRequest(UCUserLogin.Request request, @Nullable String fbAccessToken) {
        request.fbAccessToken = fbAccessToken;
        progressStack.add(R.string.progress_login, "checkoutLogin");
        ucUserLogin.requestAsync(request).subscribe(success -> {
            progressStack.remove("checkoutLogin");
            if (success) {
                segmentationAnalytics.trackEvent("Logged In");
                performUiEvent(UserDetailsFragment.class);
            }
        }, true, () -> progressStack.remove("checkoutLogin"));
    }

    @OnClick(R.id.cbLogin)
    void onLogin() {
        // Both fields must be non-empty. The text is not trimmed, so a single space passes this
        // check. The analytics hit below is sent whether or not a request is made.
        if (etEmail.getText().length() > 0 && etPassword.getText().length() > 0) {
            final UCUserLogin.Request request = new UCUserLogin.Request();
            request.username = etEmail.getText().toString();
            request.password = etPassword.getText().toString();
            sendLoginRequest(request, null);
        } else {
            showInfoDialog(R.string.login_fragment_info_empty_fields_title, R.string.login_fragment_info_empty_fields_message);
        }
        analytics.actionHit("checkout_login");
    }

    @OnClick(R.id.tvForgotPassword)
    void onForgotPassword() {
        // The email field itself is handed to the controller along with the business profile.
        preForgetPasswordController.onForgotPassword(this, businessProfile, etEmail);
        analytics.actionHit("checkout_forgotten_password");
    }

    @OnClick(R.id.cbContinueAsGuest)
    void onContinueAsGuest() {
        performUiEvent(UserDetailsFragment.class);
        analytics.actionHit("checkout_continue_without_login");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded first so that a Facebook login finishing in another activity
        // triggers the callback set up in onCreateView. The call is skipped if callbackManager was
        // never injected.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
