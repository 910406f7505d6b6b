/*
 * Connects a PastOrderOptionsDialog to its layout: the constructor finds the two buttons by id,
 * stores them in the dialog's fields and routes their clicks to onViewDriverLocation and
 * onViewOrder, and unbind reverses all of this. The button views are also kept in this object's
 * own fields so unbind can detach their listeners after the dialog's fields are nulled.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class PastOrderOptionsDialog_ViewBinding implements Unbinder {
  private PastOrderOptionsDialog target;

  private View view7f0900d8;

  private View view7f0900d9;

  @UiThread
  public PastOrderOptionsDialog_ViewBinding(PastOrderOptionsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout missing the button
    // fails here rather than on a later click.
    view = Utils.findRequiredView(source, R.id.btnViewDriverLocation, "field 'btnViewDriverLocation' and method 'onViewDriverLocation'");
    target.btnViewDriverLocation = Utils.castView(view, R.id.btnViewDriverLocation, "field 'btnViewDriverLocation'", Button.class);
    view7f0900d8 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it resets after a handled one,
    // so a quick double tap calls onViewDriverLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDriverLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewOrder, "field 'btnViewOrder' and method 'onViewOrder'");
    target.btnViewOrder = Utils.castView(view, R.id.btnViewOrder, "field 'btnViewOrder'", Button.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PastOrderOptionsDialog target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnViewDriverLocation = null;
    target.btnViewOrder = null;

    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
