/*
 * Binds the views of SelectPaymentCardFragment's layout to its fields and wires the use-other-card
 * button to onUseOtherPaymentCard. unbind then undoes all of this. Every lookup is required, so
 * the constructor fails if any of the four ids is missing from source, and unbind may run only
 * once.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class SelectPaymentCardFragment_ViewBinding implements Unbinder {
  private SelectPaymentCardFragment target;

  /**
   * Kept apart from the fragment's button field so unbind can still remove the click listener
   * after that field has been set to null.
   */
  private View view7f0900d5;

  @UiThread
  public SelectPaymentCardFragment_ViewBinding(final SelectPaymentCardFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnUseOtherPaymentCard, "field 'btnUseOtherPaymentCard' and method 'onUseOtherPaymentCard'");
    target.btnUseOtherPaymentCard = Utils.castView(view, R.id.btnUseOtherPaymentCard, "field 'btnUseOtherPaymentCard'", Button.class);
    view7f0900d5 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks does not start the
    // other-card handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUseOtherPaymentCard();
      }
    });
    target.rvPaymentCards = Utils.findRequiredViewAsType(source, R.id.rvPaymentCards, "field 'rvPaymentCards'", RecyclerView.class);
    target.tvListEmptyHint = Utils.findRequiredViewAsType(source, R.id.tvListEmptyHint, "field 'tvListEmptyHint'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaymentCardFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUseOtherPaymentCard = null;
    target.rvPaymentCards = null;
    target.tvListEmptyHint = null;
    target.srlRefresh = null;

    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
