/*
 * Connects LoginForCheckoutFragment to its inflated layout. The constructor assigns each view
 * field by id and wires debouncing click listeners for forgot password, login and continue. A view
 * that is both a field and a click target is looked up once and cast, and the raw view is kept
 * here so unbind can remove its listener. unbind clears every field it set and the kept views, and
 * throws if called a second time.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.TextViewStyled;

public final class LoginForCheckoutFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already spent.
   */
  private LoginForCheckoutFragment target;

  /**
   * This field and the next two hold the three clickable views, kept only so unbind can detach
   * their listeners.
   */
  private View tvForgotPasswordView;

  private View cbLoginView;

  private View cbContinueAsGuestView;

  @UiThread
  public LoginForCheckoutFragment_ViewBinding(final LoginForCheckoutFragment target, View source) {
    this.target = target;

    View view;
    target.tvExistingCustomerHeader = Utils.findRequiredViewAsType(source, R.id.tvExistingCustomerHeader, "field 'tvExistingCustomerHeader'", TextViewStyled.class);
    target.tvExistingCustomerContent = Utils.findRequiredViewAsType(source, R.id.tvExistingCustomerContent, "field 'tvExistingCustomerContent'", TextViewStyled.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmailLoginForCheckout, "field 'etEmail'", EditTextSimple.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPasswordLoginForCheckout, "field 'etPassword'", EditTextSimple.class);
    // One lookup serves both the field and the handler. castView throws if the view is not a
    // TextView, and names the field in the message.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onForgotPassword'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    tvForgotPasswordView = view;
    // Repeated quick taps are dropped, so a double tap starts the forgot-password flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbLogin, "field 'cbLogin' and method 'onLogin'");
    target.cbLogin = Utils.castView(view, R.id.cbLogin, "field 'cbLogin'", Button.class);
    cbLoginView = view;
    // Calls onLogin, which checks that both fields are filled before any request is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.tvOrDivider = Utils.findRequiredViewAsType(source, R.id.tvOrDivider, "field 'tvOrDivider'", TextViewStyled.class);
    view = Utils.findRequiredView(source, R.id.cbContinueAsGuest, "field 'cbContinueAsGuest' and method 'onContinueAsGuest'");
    target.cbContinueAsGuest = Utils.castView(view, R.id.cbContinueAsGuest, "field 'cbContinueAsGuest'", Button.class);
    cbContinueAsGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueAsGuest();
      }
    });
    // The Facebook button is bound even when the fragment hides its area, so the layout must still
    // contain it.
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fbLoginButton, "field 'fbLoginButton'", LoginButton.class);
    target.llFacebookLoginArea = Utils.findRequiredViewAsType(source, R.id.llFacebookLoginArea, "field 'llFacebookLoginArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginForCheckoutFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExistingCustomerHeader = null;
    target.tvExistingCustomerContent = null;
    target.etEmail = null;
    target.etPassword = null;
    target.tvForgotPassword = null;
    target.cbLogin = null;
    target.tvOrDivider = null;
    target.cbContinueAsGuest = null;
    target.fbLoginButton = null;
    target.llFacebookLoginArea = null;

    // Listeners are removed through the kept views, because the fragment's fields were nulled just
    // above.
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    cbLoginView.setOnClickListener(null);
    cbLoginView = null;
    cbContinueAsGuestView.setOnClickListener(null);
    cbContinueAsGuestView = null;
  }
}
