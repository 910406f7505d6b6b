/*
 * Connects the three view fields of a RefundOptionsDialog to views inside an inflated layout, and
 * later clears them. The constructor does the lookups; unbind nulls the fields and may run only
 * once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class RefundOptionsDialog_ViewBinding implements Unbinder {
  private RefundOptionsDialog target;

  @UiThread
  public RefundOptionsDialog_ViewBinding(RefundOptionsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view has a different
    // type; the quoted text names the field in that error.
    target.tvRefundOptionsTitle = Utils.findRequiredViewAsType(source, R.id.tvRefundOptionsTitle, "field 'tvRefundOptionsTitle'", TextView.class);
    target.tvRefundOptionsMessage = Utils.findRequiredViewAsType(source, R.id.tvRefundOptionsMessage, "field 'tvRefundOptionsMessage'", TextView.class);
    target.rvRefundOptions = Utils.findRequiredViewAsType(source, R.id.rvRefundOptions, "field 'rvRefundOptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOptionsDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundOptionsTitle = null;
    target.tvRefundOptionsMessage = null;
    target.rvRefundOptions = null;
  }
}
