/*
 * Connects the fragment's four view fields to views in the inflated layout and clears them again
 * on unbind. The constructor looks up each id in source and casts it to the field's type, failing
 * with the quoted field name if the view is missing or has the wrong type. unbind nulls all four
 * fields and may run only once per binding.
 */
package com.garrevio.whitelabel.fragments.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class SubscriptionHolidaysFragment_ViewBinding implements Unbinder {
  private SubscriptionHolidaysFragment target;

  @UiThread
  public SubscriptionHolidaysFragment_ViewBinding(SubscriptionHolidaysFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error; the id and the class decide the lookup.
    target.btnAddSubscriptionHoliday = Utils.findRequiredViewAsType(source, R.id.btnAddSubscriptionHoliday, "field 'btnAddSubscriptionHoliday'", Button.class);
    target.rvSubscriptionHolidays = Utils.findRequiredViewAsType(source, R.id.rvSubscriptionHolidays, "field 'rvSubscriptionHolidays'", RecyclerView.class);
    target.tvListEmptyHint = Utils.findRequiredViewAsType(source, R.id.tvListEmptyHint, "field 'tvListEmptyHint'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionHolidaysFragment target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddSubscriptionHoliday = null;
    target.rvSubscriptionHolidays = null;
    target.tvListEmptyHint = null;
    target.srlRefresh = null;
  }
}
