/*
 * Connects each @BindView field of an ItemHolder to its view in the inflated layout, and later
 * clears those fields again. ButterKnife.bind in the ItemHolder constructor creates this binder,
 * which fills the fields. unbind drops the holder's view references and may be called once.
 */
package com.garrevio.whitelabel.fragments.menu.grid;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.SquareFrameLayout;

public class ItemHolder_ViewBinding implements Unbinder {
  private ItemHolder target;

  @UiThread
  public ItemHolder_ViewBinding(ItemHolder target, View source) {
    this.target = target;

    target.flRoot = Utils.findOptionalViewAsType(source, R.id.flRoot, "field 'flRoot'", SquareFrameLayout.class);
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.ivItem, "field 'ivItem'", ImageView.class);
    target.ivOverlayImage = Utils.findOptionalViewAsType(source, R.id.ivOverlayImage, "field 'ivOverlayImage'", ImageView.class);
    target.tvOverlayText = Utils.findOptionalViewAsType(source, R.id.tvOverlayText, "field 'tvOverlayText'", TextView.class);
    target.llOverlayTextClickable = Utils.findOptionalViewAsType(source, R.id.llOverlayTextClickable, "field 'llOverlayTextClickable'", LinearLayout.class);
    target.tvOverlayTextClickable = Utils.findOptionalViewAsType(source, R.id.tvOverlayTextClickable, "field 'tvOverlayTextClickable'", TextView.class);
    target.ivOverlayTextClickableArrow = Utils.findOptionalViewAsType(source, R.id.ivOverlayTextClickableArrow, "field 'ivOverlayTextClickableArrow'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
    target.tvItemQuantity = Utils.findRequiredViewAsType(source, R.id.tvItemQuantity, "field 'tvItemQuantity'", TextView.class);
    target.tvItemSoldOutStatus = Utils.findRequiredViewAsType(source, R.id.tvItemSoldOutStatus, "field 'tvItemSoldOutStatus'", TextView.class);
    target.tvAvailabilityInfoIcon = Utils.findRequiredViewAsType(source, R.id.tvAvailabilityInfoIcon, "field 'tvAvailabilityInfoIcon'", ImageView.class);
    // The buttons are bound as plain View with no cast, so a layout can supply a
    // QuantityButtonStyled or any other view type here.
    target.btPlus = Utils.findRequiredView(source, R.id.btPlus, "field 'btPlus'");
    target.btMinus = Utils.findRequiredView(source, R.id.btMinus, "field 'btMinus'");
    target.tvVolumetricPrice = Utils.findOptionalViewAsType(source, R.id.tvVolumetricPrice, "field 'tvVolumetricPrice'", TextView.class);
    target.llProgressBarContainer = Utils.findOptionalViewAsType(source, R.id.llProgressBarContainer, "field 'llProgressBarContainer'", LinearLayout.class);
    target.pbIndeterminate = Utils.findOptionalViewAsType(source, R.id.pbIndeterminate, "field 'pbIndeterminate'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHolder target = this.target;
    // A second call to unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binder itself no longer holds the holder.
    this.target = null;

    // Every bound field is nulled, so the holder no longer references views from its layout.
    target.flRoot = null;
    target.ivItem = null;
    target.ivOverlayImage = null;
    target.tvOverlayText = null;
    target.llOverlayTextClickable = null;
    target.tvOverlayTextClickable = null;
    target.ivOverlayTextClickableArrow = null;
    target.tvItemName = null;
    target.tvFrom = null;
    target.tvItemPrice = null;
    target.tvItemQuantity = null;
    target.tvItemSoldOutStatus = null;
    target.tvAvailabilityInfoIcon = null;
    target.btPlus = null;
    target.btMinus = null;
    target.tvVolumetricPrice = null;
    target.llProgressBarContainer = null;
    target.pbIndeterminate = null;
  }
}
