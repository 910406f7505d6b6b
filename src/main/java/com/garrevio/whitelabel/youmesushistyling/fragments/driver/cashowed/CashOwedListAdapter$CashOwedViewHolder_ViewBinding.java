/*
 * Connects the name and cash TextViews of one cash-owed row to its view holder, and clears them
 * again when unbound.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class CashOwedListAdapter$CashOwedViewHolder_ViewBinding implements Unbinder {
  private CashOwedListAdapter.CashOwedViewHolder target;

  @UiThread
  public CashOwedListAdapter$CashOwedViewHolder_ViewBinding(CashOwedListAdapter.CashOwedViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // is of another type, so a layout change fails on binding rather than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tvCash, "field 'tvCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOwedListAdapter.CashOwedViewHolder target = this.target;
    // The target is cleared after the first unbind, so a second call is rejected instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCash = null;
  }
}
