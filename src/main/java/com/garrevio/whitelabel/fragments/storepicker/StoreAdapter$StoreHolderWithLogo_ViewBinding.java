/*
 * Fills the view fields of StoreAdapter.StoreHolderWithLogo from a row's view tree and routes taps
 * on the telephone view to the holder's onTelephone; unbind undoes both. Every lookup is required:
 * a missing id or a wrong view type throws as soon as the constructor runs, and the message names
 * the field. The telephone view is also kept in a field of its own, so unbind can still remove its
 * listener after the holder's fields are cleared. unbind works once; a second call throws.
 */
package com.garrevio.whitelabel.fragments.storepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.garrevio.whitelabel.views.TextViewTwoLabels;

public class StoreAdapter$StoreHolderWithLogo_ViewBinding implements Unbinder {
  private StoreAdapter.StoreHolderWithLogo target;

  /**
   * Holds the telephone view for unbind, since target.tvTelephone is set to null before the
   * listener is removed.
   */
  private View view7f0902f1;

  @UiThread
  public StoreAdapter$StoreHolderWithLogo_ViewBinding(final StoreAdapter.StoreHolderWithLogo target, View source) {
    this.target = target;

    View view;
    target.tvDiscountLabel = Utils.findRequiredViewAsType(source, R.id.tvDiscountLabel, "field 'tvDiscountLabel'", TextViewStyled.class);
    target.ivBasketWipeAlert = Utils.findRequiredViewAsType(source, R.id.ivBasketWipeAlert, "field 'ivBasketWipeAlert'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextViewTwoLabels.class);
    target.tvStoreDeliveryAgent = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryAgent, "field 'tvStoreDeliveryAgent'", TextViewTwoLabels.class);
    target.tvStoreDeliveryCost = Utils.findRequiredViewAsType(source, R.id.tvStoreDeliveryCost, "field 'tvStoreDeliveryCost'", TextViewTwoLabels.class);
    target.tvStoreEarliestOrder = Utils.findRequiredViewAsType(source, R.id.tvStoreEarliestOrder, "field 'tvStoreEarliestOrder'", TextViewTwoLabels.class);
    target.tvStoreServicesPaused = Utils.findRequiredViewAsType(source, R.id.tvStoreServicesPaused, "field 'tvStoreServicesPaused'", TextViewTwoLabels.class);
    target.ivSelectedMark = Utils.findRequiredViewAsType(source, R.id.ivSelectedMark, "field 'ivSelectedMark'", ImageViewStyled.class);
    // Looked up as a plain View first, so the same reference can take the listener and be kept for
    // unbind. castView then checks that it is a TextViewTwoLabels. The description names both the
    // field and the method, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.tvTelephone, "field 'tvTelephone' and method 'onTelephone'");
    target.tvTelephone = Utils.castView(view, R.id.tvTelephone, "field 'tvTelephone'", TextViewTwoLabels.class);
    view7f0902f1 = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap calls onTelephone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTelephone();
      }
    });
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.ivStoreLogo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreLogoStoreUnavailable = Utils.findRequiredViewAsType(source, R.id.tvStoreLogoStoreUnavailable, "field 'tvStoreLogoStoreUnavailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAdapter.StoreHolderWithLogo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above instead of clearing fields
    // twice.
    this.target = null;

    target.tvDiscountLabel = null;
    target.ivBasketWipeAlert = null;
    target.tvStoreName = null;
    target.tvStoreDeliveryAgent = null;
    target.tvStoreDeliveryCost = null;
    target.tvStoreEarliestOrder = null;
    target.tvStoreServicesPaused = null;
    target.ivSelectedMark = null;
    target.tvTelephone = null;
    target.ivStoreLogo = null;
    target.tvStoreLogoStoreUnavailable = null;

    // The anonymous listener holds the final target, so removing it keeps the row view from
    // holding on to the unbound holder.
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
  }
}
