/*
 * Points the discount row holder's name and amount fields at their TextViews and releases them
 * again. Both ids are resolved from the source view at construction. unbind drops the target
 * before clearing fields, so a repeated call throws IllegalStateException.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public final class DiscountsAdapter$BasketDiscountViewHolder_ViewBinding implements Unbinder {
  private DiscountsAdapter.BasketDiscountViewHolder target;

  @UiThread
  public DiscountsAdapter$BasketDiscountViewHolder_ViewBinding(
      DiscountsAdapter.BasketDiscountViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing either id fails here rather than at first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountsAdapter.BasketDiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAmount = null;
  }
}
