/*
 * Connects the holder's tvLabel field to its TextView and releases it. unbind clears the stored
 * target, so a second call throws IllegalStateException.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class BasketMissedDiscountVH_ViewBinding implements Unbinder {
  private BasketMissedDiscountVH target;

  @UiThread
  public BasketMissedDiscountVH_ViewBinding(BasketMissedDiscountVH target, View source) {
    this.target = target;

    // The lookup is required, so construction fails if the source view lacks this id or it is not
    // a TextView.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketMissedDiscountVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
