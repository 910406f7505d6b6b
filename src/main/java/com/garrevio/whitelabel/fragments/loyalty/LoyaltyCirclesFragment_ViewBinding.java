/*
 * Binds the views of a LoyaltyCirclesFragment layout to the fragment's fields and routes clicks on
 * the two redeem buttons to the fragment's methods. The constructor looks up each required view by
 * id in source and fails if a view is missing or has the wrong type. unbind undoes all of this
 * once; a second call throws.
 */
package com.garrevio.whitelabel.fragments.loyalty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.LoyaltyCirclesLayout;
import com.garrevio.whitelabel.views.StyledButton;

public class LoyaltyCirclesFragment_ViewBinding implements Unbinder {
  private LoyaltyCirclesFragment target;

  /**
   * Kept apart from target.btnRedeem5Points because unbind nulls the target's fields before it
   * clears the listeners, and this reference is still needed then.
   */
  private View redeem5View;

  private View redeem10View;

  @UiThread
  public LoyaltyCirclesFragment_ViewBinding(final LoyaltyCirclesFragment target, View source) {
    this.target = target;

    target.tvLoyaltyPointsHeader = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsHeader, "field 'tvLoyaltyPointsHeader'", TextView.class);
    target.tvLoyaltyPointsDescription = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsDescription, "field 'tvLoyaltyPointsDescription'", TextView.class);
    target.loyaltyCirclesLayout = Utils.findRequiredViewAsType(source, R.id.loyaltyCirclesLayout, "field 'loyaltyCirclesLayout'", LoyaltyCirclesLayout.class);
    target.llSumUpInfo = Utils.findRequiredViewAsType(source, R.id.llSumUpInfo, "field 'llSumUpInfo'", LinearLayout.class);
    View view;
    // findRequiredView and castView are used instead of findRequiredViewAsType because the plain
    // View is needed both to attach the listener and to store in redeem5View.
    view = Utils.findRequiredView(source, R.id.btnRedeem5Points, "field 'btnRedeem5Points' and method 'onButtonRedeem5Points'");
    target.btnRedeem5Points = Utils.castView(view, R.id.btnRedeem5Points, "field 'btnRedeem5Points'", StyledButton.class);
    redeem5View = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // quick double tap calls onButtonRedeem5Points once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonRedeem5Points();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRedeem10Points, "field 'btnRedeem10Points' and method 'onButtonRedeem10Points'");
    target.btnRedeem10Points = Utils.castView(view, R.id.btnRedeem10Points, "field 'btnRedeem10Points'", StyledButton.class);
    redeem10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonRedeem10Points();
      }
    });
    target.tvSumUpInfo = Utils.findRequiredViewAsType(source, R.id.tvSumUpInfo, "field 'tvSumUpInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyCirclesFragment target = this.target;
    // target is nulled straight after this check, so this check is what makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoyaltyPointsHeader = null;
    target.tvLoyaltyPointsDescription = null;
    target.loyaltyCirclesLayout = null;
    target.llSumUpInfo = null;
    target.btnRedeem5Points = null;
    target.btnRedeem10Points = null;
    target.tvSumUpInfo = null;

    // Removing the listeners drops the anonymous instances that capture target, so the buttons no
    // longer reach the fragment.
    redeem5View.setOnClickListener(null);
    redeem5View = null;
    redeem10View.setOnClickListener(null);
    redeem10View = null;
  }
}
