/*
 * Butter Knife binding that looks up the four text views of an order-item row holder by id and
 * sets them to null on unbind, which can run only once.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver.ordernotes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class RVAdapterOrderItemNotes$ViewHolder_ViewBinding implements Unbinder {
  private RVAdapterOrderItemNotes.ViewHolder target;

  @UiThread
  public RVAdapterOrderItemNotes$ViewHolder_ViewBinding(RVAdapterOrderItemNotes.ViewHolder target,
      View source) {
    this.target = target;

    // The required lookups throw if a row layout is missing any of these ids or uses a view that
    // is not a TextView.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvItemQuantity = Utils.findRequiredViewAsType(source, R.id.tvItemQuantity, "field 'tvItemQuantity'", TextView.class);
    target.tvItemCost = Utils.findRequiredViewAsType(source, R.id.tvItemCost, "field 'tvItemCost'", TextView.class);
    target.tvItemNotes = Utils.findRequiredViewAsType(source, R.id.tvItemNotes, "field 'tvItemNotes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVAdapterOrderItemNotes.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvItemQuantity = null;
    target.tvItemCost = null;
    target.tvItemNotes = null;
  }
}
