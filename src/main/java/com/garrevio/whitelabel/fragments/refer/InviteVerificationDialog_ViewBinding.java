/*
 * Binds the dialog's view fields and click handlers to an inflated layout, and removes that
 * binding on unbind. The constructor looks up each required id in source, casts it to the field's
 * type and stores it on the target. The three button views also get debouncing click listeners
 * that call onSubmit, onResendCode and onCancel. unbind clears the target's fields and the
 * listeners, and may succeed only once.
 */
package com.garrevio.whitelabel.fragments.refer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class InviteVerificationDialog_ViewBinding implements Unbinder {
  private InviteVerificationDialog target;

  /**
   * Kept here so unbind can still reach the buttons to remove their listeners after it has cleared
   * the target's fields.
   */
  private View submitView;
  private View resendCodeView;
  private View cancelView;

  @UiThread
  public InviteVerificationDialog_ViewBinding(final InviteVerificationDialog target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.etVerificationCode, "field 'etVerificationCode'", EditText.class);
    View view;
    // The description names both the field and the method, so the failure raised for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    submitView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // the submit callback and dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResendCode, "field 'btnResendCode' and method 'onResendCode'");
    target.btnResendCode = Utils.castView(view, R.id.btnResendCode, "field 'btnResendCode'", TextView.class);
    resendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onCancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteVerificationDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvContent = null;
    target.etVerificationCode = null;
    target.btnSubmit = null;
    target.btnResendCode = null;
    target.btnCancel = null;

    submitView.setOnClickListener(null);
    submitView = null;
    resendCodeView.setOnClickListener(null);
    resendCodeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
