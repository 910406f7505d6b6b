/*
 * Binds tvNamePrice and cbValue in a GridCheckboxHolder from the given view and sets both back to
 * null on unbind. If either view is missing or has the wrong type, the constructor fails.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

public final class GridCheckboxHolder_ViewBinding implements Unbinder {
  private GridCheckboxHolder target;

  @UiThread
  public GridCheckboxHolder_ViewBinding(GridCheckboxHolder target, View source) {
    this.target = target;

    target.tvNamePrice = Utils.findRequiredViewAsType(source, R.id.tvNamePrice, "field 'tvNamePrice'", TextViewTwoLabels.class);
    target.cbValue = Utils.findRequiredViewAsType(source, R.id.cbValue, "field 'cbValue'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridCheckboxHolder target = this.target;
    // target is cleared on the first unbind, so any later call throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamePrice = null;
    target.cbValue = null;
  }
}
