/*
 * Looks up the fragment's toolbar, divider, list and refresh layout in its inflated view and
 * assigns them to its fields, then nulls them again when unbound.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.cashowed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class DriverCashOwedFragment_ViewBinding implements Unbinder {
  private DriverCashOwedFragment target;

  @UiThread
  public DriverCashOwedFragment_ViewBinding(DriverCashOwedFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The divider field is a plain View, so the untyped lookup is used and no type check is
    // needed.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'toolbarDivider'");
    target.rvCashOwedList = Utils.findRequiredViewAsType(source, R.id.rvCashOwedList, "field 'rvCashOwedList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverCashOwedFragment target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarDivider = null;
    target.rvCashOwedList = null;
    target.srlRefresh = null;
  }
}
