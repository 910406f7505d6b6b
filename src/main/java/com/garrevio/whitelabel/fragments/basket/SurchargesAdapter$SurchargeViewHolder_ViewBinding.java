/*
 * Fills a surcharge row holder's three view fields by finding each id in the row view and checking
 * its type, and empties those fields again on unbind. The holder is kept in target between the two
 * calls.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class SurchargesAdapter$SurchargeViewHolder_ViewBinding implements Unbinder {
  private SurchargesAdapter.SurchargeViewHolder target;

  @UiThread
  public SurchargesAdapter$SurchargeViewHolder_ViewBinding(SurchargesAdapter.SurchargeViewHolder target,
      View source) {
    this.target = target;

    target.tvSurchargeName = Utils.findRequiredViewAsType(source, R.id.tvSurchargeName, "field 'tvSurchargeName'", TextView.class);
    target.tvSurchargeCost = Utils.findRequiredViewAsType(source, R.id.tvSurchargeCost, "field 'tvSurchargeCost'", TextView.class);
    target.cbSurcharge = Utils.findRequiredViewAsType(source, R.id.cbSurcharge, "field 'cbSurcharge'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SurchargesAdapter.SurchargeViewHolder target = this.target;
    // target is set to null just below, so a second unbind lands here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSurchargeName = null;
    target.tvSurchargeCost = null;
    target.cbSurcharge = null;
  }
}
