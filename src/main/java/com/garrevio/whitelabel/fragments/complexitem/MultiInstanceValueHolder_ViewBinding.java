/*
 * Looks up the holder's name-and-price label and arrow icon in the item view and assigns them to
 * the holder's fields. unbind clears both fields and can run only once.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

public final class MultiInstanceValueHolder_ViewBinding implements Unbinder {
  private MultiInstanceValueHolder target;

  @UiThread
  public MultiInstanceValueHolder_ViewBinding(MultiInstanceValueHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, so both views must
    // exist in the holder's layout.
    target.tvNamePrice = Utils.findRequiredViewAsType(source, R.id.tvNamePrice, "field 'tvNamePrice'", TextViewTwoLabels.class);
    target.ivSizeArrowDown = Utils.findRequiredViewAsType(source, R.id.ivSizeArrowDown, "field 'ivSizeArrowDown'", ImageViewStyled.class);
  }

  @Override
  public void unbind() {
    MultiInstanceValueHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamePrice = null;
    target.ivSizeArrowDown = null;
  }
}
