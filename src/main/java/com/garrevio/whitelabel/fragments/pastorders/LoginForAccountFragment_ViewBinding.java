/*
 * Finds each view the login fragment declares by id, stores it in the matching field and wires
 * three click handlers to onForgotPassword, onRegister and onLogin. The constructor keeps those
 * three clicked views so unbind can later detach their listeners. unbind first clears the target
 * reference, so a second call throws IllegalStateException. It then nulls every bound field on the
 * fragment and removes each listener.
 */
package com.garrevio.whitelabel.fragments.pastorders;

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

public final class LoginForAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private LoginForAccountFragment target;

  /**
   * Held only so unbind can remove the forgot-password listener; the next two fields do the same
   * for register and login.
   */
  private View view2131297375;

  private View view2131297466;

  private View view2131296511;

  @UiThread
  public LoginForAccountFragment_ViewBinding(final LoginForAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain every bound view.
    target.toolbarForDialog = Utils.findRequiredViewAsType(source, R.id.toolbarForDialog, "field 'toolbarForDialog'", LinearLayout.class);
    target.tvExistingCustomerHeader = Utils.findRequiredViewAsType(source, R.id.tvExistingCustomerHeader, "field 'tvExistingCustomerHeader'", TextViewStyled.class);
    target.tvExistingCustomerContent = Utils.findRequiredViewAsType(source, R.id.tvExistingCustomerContent, "field 'tvExistingCustomerContent'", TextViewStyled.class);
    target.tvOrDivider = Utils.findRequiredViewAsType(source, R.id.tvOrDivider, "field 'tvOrDivider'", TextViewStyled.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmailLoginForAccount, "field 'etEmail'", EditTextSimple.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPasswordLoginForAccount, "field 'etPassword'", EditTextSimple.class);
    // Looked up once untyped so the same view both fills the field, after a cast, and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "field 'tvForgotPassword' and method 'onForgotPassword'");
    target.tvForgotPassword = Utils.castView(view, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    view2131297375 = view;
    // A debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onRegister'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbLogin, "field 'cbLogin' and method 'onLogin'");
    target.cbLogin = Utils.castView(view, R.id.cbLogin, "field 'cbLogin'", Button.class);
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.fbLoginButton, "field 'fbLoginButton'", LoginButton.class);
    target.llFacebookLoginArea = Utils.findRequiredViewAsType(source, R.id.llFacebookLoginArea, "field 'llFacebookLoginArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginForAccountFragment target = this.target;
    // Stops a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarForDialog = null;
    target.tvExistingCustomerHeader = null;
    target.tvExistingCustomerContent = null;
    target.tvOrDivider = null;
    target.etEmail = null;
    target.etPassword = null;
    target.tvForgotPassword = null;
    target.tvRegister = null;
    target.cbLogin = null;
    target.fbLoginButton = null;
    target.llFacebookLoginArea = null;

    // Listeners are detached so the views no longer call into the fragment.
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
