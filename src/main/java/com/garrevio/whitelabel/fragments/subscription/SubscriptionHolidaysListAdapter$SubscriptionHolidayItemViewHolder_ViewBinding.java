/*
 * Connects the list row holder's single label field to its view and clears it on unbind. The
 * lookup fails, naming the field, if the row layout lacks a TextView with that id. The class is
 * not final, and a subclass that overrides unbind must call this version.
 */
package com.garrevio.whitelabel.fragments.subscription;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class SubscriptionHolidaysListAdapter$SubscriptionHolidayItemViewHolder_ViewBinding implements Unbinder {
  private SubscriptionHolidaysListAdapter.SubscriptionHolidayItemViewHolder target;

  @UiThread
  public SubscriptionHolidaysListAdapter$SubscriptionHolidayItemViewHolder_ViewBinding(
      SubscriptionHolidaysListAdapter.SubscriptionHolidayItemViewHolder target, View source) {
    this.target = target;

    target.tvSubscriptionHolidayLabel = Utils.findRequiredViewAsType(source, R.id.tvSubscriptionHolidayLabel, "field 'tvSubscriptionHolidayLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionHolidaysListAdapter.SubscriptionHolidayItemViewHolder target = this.target;
    // A second unbind on the same binding throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubscriptionHolidayLabel = null;
  }
}
