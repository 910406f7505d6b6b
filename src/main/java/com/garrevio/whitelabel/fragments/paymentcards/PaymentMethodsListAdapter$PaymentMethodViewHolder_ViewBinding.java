/*
 * Finds the card label, expiry date and selected-mark views of a PaymentMethodViewHolder by id and
 * assigns them to its fields. unbind clears those fields and can only run once. Each lookup throws
 * if source lacks the view or it has the wrong type, so a mismatched layout fails in the
 * constructor.
 */
package com.garrevio.whitelabel.fragments.paymentcards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class PaymentMethodsListAdapter$PaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodsListAdapter.PaymentMethodViewHolder target;

  @UiThread
  public PaymentMethodsListAdapter$PaymentMethodViewHolder_ViewBinding(
      PaymentMethodsListAdapter.PaymentMethodViewHolder target, View source) {
    this.target = target;

    target.tvCardLabel = Utils.findRequiredViewAsType(source, R.id.tvCardLabel, "field 'tvCardLabel'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tvExpiryDate, "field 'tvExpiryDate'", TextView.class);
    target.ivSelectedMark = Utils.findRequiredViewAsType(source, R.id.ivSelectedMark, "field 'ivSelectedMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodsListAdapter.PaymentMethodViewHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardLabel = null;
    target.tvExpiryDate = null;
    target.ivSelectedMark = null;
  }
}
