/*
 * Looks up SingleInstanceViewHolder's name text, name-and-price label and arrow icon in the item
 * view and assigns them to the holder's fields. unbind clears all three fields and works only
 * once.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

public final class SingleInstanceViewHolder_ViewBinding implements Unbinder {
  private SingleInstanceViewHolder target;

  @UiThread
  public SingleInstanceViewHolder_ViewBinding(SingleInstanceViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong view type, so the holder's
    // layout must contain all three views.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'nameView'", TextView.class);
    target.tvNamePrice = Utils.findRequiredViewAsType(source, R.id.tvNamePrice, "field 'tvNamePrice'", TextViewTwoLabels.class);
    target.ivSizeArrowDown = Utils.findRequiredViewAsType(source, R.id.ivSizeArrowDown, "field 'ivSizeArrowDown'", ImageViewStyled.class);
  }

  @Override
  public void unbind() {
    SingleInstanceViewHolder target = this.target;
    // Calling unbind a second time throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.tvNamePrice = null;
    target.ivSizeArrowDown = null;
  }
}
