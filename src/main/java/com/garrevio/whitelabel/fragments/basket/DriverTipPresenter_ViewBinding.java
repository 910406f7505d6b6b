/*
 * Wires the driver tip views from an inflated layout into a DriverTipPresenter and later clears
 * them. The constructor looks up each view by resource id in the source view and writes it into
 * the presenter's fields; a missing view or one of the wrong type fails the lookup. unbind
 * reverses the binding and may be called only once per binding.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.ImageViewStyled;

public class DriverTipPresenter_ViewBinding implements Unbinder {
  private DriverTipPresenter target;

  @UiThread
  public DriverTipPresenter_ViewBinding(DriverTipPresenter target, View source) {
    // The target is kept so that unbind can reach this same presenter's fields later.
    this.target = target;

    target.vgDriverTipRoot = Utils.findRequiredViewAsType(source, R.id.vgDriverTipRoot, "field 'vgDriverTipRoot'", ViewGroup.class);
    target.vgDriverTipUnselected = Utils.findRequiredViewAsType(source, R.id.vgDriverTipUnselected, "field 'vgDriverTipUnselected'", ViewGroup.class);
    target.tvDriverTipUnselectedLabel = Utils.findRequiredViewAsType(source, R.id.tvDriverTipUnselectedLabel, "field 'tvDriverTipUnselectedLabel'", TextView.class);
    target.ivDriverTipPickerArrow = Utils.findRequiredViewAsType(source, R.id.ivDriverTipPickerArrow, "field 'ivDriverTipPickerArrow'", ImageViewStyled.class);
    target.vgDriverTipSelected = Utils.findRequiredViewAsType(source, R.id.vgDriverTipSelected, "field 'vgDriverTipSelected'", ViewGroup.class);
    target.tvDriverTipLabel = Utils.findRequiredViewAsType(source, R.id.tvDriverTipLabel, "field 'tvDriverTipLabel'", TextView.class);
    target.tvDriverTipValue = Utils.findRequiredViewAsType(source, R.id.tvDriverTipValue, "field 'tvDriverTipValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverTipPresenter target = this.target;
    // A second unbind call throws, because target is set to null just below, before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field leaves the presenter with no references into the view tree.
    target.vgDriverTipRoot = null;
    target.vgDriverTipUnselected = null;
    target.tvDriverTipUnselectedLabel = null;
    target.ivDriverTipPickerArrow = null;
    target.vgDriverTipSelected = null;
    target.tvDriverTipLabel = null;
    target.tvDriverTipValue = null;
  }
}
