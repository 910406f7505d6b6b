/*
 * Binds the four TextViews of a basket item layout to the holder's fields when constructed, and
 * clears them again on unbind. Every lookup by id is required, so a layout lacking any of these
 * ids fails in the constructor.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class BasketItemVH_ViewBinding implements Unbinder {
  private BasketItemVH target;

  @UiThread
  public BasketItemVH_ViewBinding(BasketItemVH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvOptionsDescription = Utils.findRequiredViewAsType(source, R.id.tvOptionsDescription, "field 'tvOptionsDescription'", TextView.class);
    target.tvBasketItemQuantity = Utils.findRequiredViewAsType(source, R.id.tvBasketItemQuantity, "field 'tvBasketItemQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketItemVH target = this.target;
    // Unbinding works only once: the target reference is cleared here, so a second call throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCost = null;
    target.tvOptionsDescription = null;
    target.tvBasketItemQuantity = null;
  }
}
