/*
 * Binds and unbinds the tvCountry text view of one RVCountriesAdapter row holder.
 */
package com.garrevio.whitelabel.fragments.checkout.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class RVCountriesAdapter$VH_ViewBinding implements Unbinder {
  private RVCountriesAdapter.VH target;

  @UiThread
  public RVCountriesAdapter$VH_ViewBinding(RVCountriesAdapter.VH target, View source) {
    this.target = target;

    // The lookup is required, so a row layout without tvCountry fails here rather than later in
    // bind.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVCountriesAdapter.VH target = this.target;
    // Clearing the target first makes a second unbind throw instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountry = null;
  }
}
