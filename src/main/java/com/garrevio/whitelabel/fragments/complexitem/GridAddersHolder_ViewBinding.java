/*
 * Looks up tvNamePrice in a holder's view when constructed and clears it on unbind. If the view is
 * missing or has the wrong type, the constructor fails.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

public final class GridAddersHolder_ViewBinding implements Unbinder {
  private GridAddersHolder target;

  @UiThread
  public GridAddersHolder_ViewBinding(GridAddersHolder target, View source) {
    this.target = target;

    target.tvNamePrice = Utils.findRequiredViewAsType(source, R.id.tvNamePrice, "field 'tvNamePrice'", TextViewTwoLabels.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAddersHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws here instead of silently
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamePrice = null;
  }
}
