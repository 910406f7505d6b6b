/*
 * Binds the checkout layout's views to fields of a CardPaymentCheckoutFragment using ButterKnife,
 * and sends clicks on tvChargeCard to onChargeCard. The constructor finds each view by id in the
 * given source view and throws if a view is missing or has the wrong type. unbind clears the
 * fields and the click listener, and it may be called only once.
 */
package com.garrevio.whitelabel.fragments.stripe;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.stripe.android.view.CardInputWidget;

public final class CardPaymentCheckoutFragment_ViewBinding implements Unbinder {
  private CardPaymentCheckoutFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f090430;

  @UiThread
  public CardPaymentCheckoutFragment_ViewBinding(final CardPaymentCheckoutFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTotalLabel = Utils.findRequiredViewAsType(source, R.id.tvTotalLabel, "field 'tvTotalLabel'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'tvTotalCost'", TextView.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    target.cbSaveCardForFutureCheckout = Utils.findRequiredViewAsType(source, R.id.cbSaveCardForFutureCheckout, "field 'cbSaveCardForFutureCheckout'", CheckBox.class);
    target.tvSaveCardForFutureCheckout = Utils.findRequiredViewAsType(source, R.id.tvSaveCardForFutureCheckout, "field 'tvSaveCardForFutureCheckout'", TextView.class);
    // A single lookup serves both the field and the click handler. That is why the view is found
    // first and then cast separately.
    view = Utils.findRequiredView(source, R.id.tvChargeCard, "field 'tvChargeCard' and method 'onChargeCard'");
    target.tvChargeCard = Utils.castView(view, R.id.tvChargeCard, "field 'tvChargeCard'", TextView.class);
    view7f090430 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so
    // rapid taps do not call onChargeCard several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChargeCard();
      }
    });
  }

  @Override
  public void unbind() {
    CardPaymentCheckoutFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalLabel = null;
    target.tvTotalCost = null;
    target.cardInputWidget = null;
    target.cbSaveCardForFutureCheckout = null;
    target.tvSaveCardForFutureCheckout = null;
    target.tvChargeCard = null;

    // Clearing the listener drops the anonymous listener's hold on the fragment.
    view7f090430.setOnClickListener(null);
    view7f090430 = null;
  }
}
