/*
 * Butter Knife binding that looks up the single refund-option button by id and stores it in
 * RefundOptionButtonVH, then clears that field on unbind.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class RefundOptionButtonVH_ViewBinding implements Unbinder {
  private RefundOptionButtonVH target;

  @UiThread
  public RefundOptionButtonVH_ViewBinding(RefundOptionButtonVH target, View source) {
    this.target = target;

    target.btnRefundOptionAction = Utils.findRequiredViewAsType(source, R.id.btnRefundOptionAction, "field 'btnRefundOptionAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOptionButtonVH target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRefundOptionAction = null;
  }
}
