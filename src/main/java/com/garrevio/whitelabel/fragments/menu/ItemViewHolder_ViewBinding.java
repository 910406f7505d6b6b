/*
 * Connects an ItemViewHolder to its inflated layout. The constructor assigns each required view to
 * the holder's fields and wires the description area to onTapOnDescription and the plus button to
 * onAdd. unbind reverses all of this. The two clickable views are also kept in this object's own
 * fields, so unbind can still detach their listeners after the holder's fields are nulled. Each
 * binding can be unbound once only.
 */
package com.garrevio.whitelabel.fragments.menu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

/**
 * ButterKnife binding for ItemViewHolder: looks up its views
 * and sets its click listeners, and clears them again on unbind.
 */
public final class ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ItemViewHolder target;

  /**
   * Copies of the clickable views that survive the nulling of the holder's fields in unbind.
   */
  private View llDescriptionClickable;
  private View btPlusClickable;

  @UiThread
  public ItemViewHolder_ViewBinding(ItemViewHolder target, View view) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has another type; the
    // string exists only for that message.
    target.tvItemName = Utils.findRequiredViewAsType(view, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(view, R.id.tvItemPrice, "field 'tvItemPrice'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(view, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvCompatibleMethod = Utils.findRequiredViewAsType(view, R.id.tvCompatibleMethod, "field 'tvCompatibleMethod'", TextView.class);
    View descriptionView = Utils.findRequiredView(view, R.id.llDescription, "field 'llDescription' and method 'onTapOnDescription'");
    target.llDescription = descriptionView;
    llDescriptionClickable = descriptionView;
    // A debouncing listener collapses rapid repeat clicks, so a double tap triggers
    // onTapOnDescription once.
    descriptionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTapOnDescription();
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(view, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivMenuItemImage = Utils.findRequiredViewAsType(view, R.id.ivMenuItemImage, "field 'ivMenuItemImage'", ImageView.class);
    target.svItemMarkersContainer = Utils.findRequiredViewAsType(view, R.id.svItemMarkersContainer, "field 'svItemMarkersContainer'", NestedScrollView.class);
    target.llItemMarkersGroup = Utils.findRequiredViewAsType(view, R.id.llItemMarkersGroup, "field 'llItemMarkersGroup'", LinearLayout.class);
    target.llItemSuitabilityMarkers = Utils.findRequiredViewAsType(view, R.id.llItemSuitabilityMarkers, "field 'llItemSuitabilityMarkers'", LinearLayout.class);
    // Looked up untyped first, because the raw View takes the listener while the field needs it
    // cast to ImageButton.
    View plusView = Utils.findRequiredView(view, R.id.btPlus, "field 'btPlus' and method 'onAdd'");
    target.btPlus = Utils.castView(plusView, R.id.btPlus, "field 'btPlus'", ImageButton.class);
    btPlusClickable = plusView;
    plusView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
    target.llPriceHolder = Utils.findRequiredViewAsType(view, R.id.llPriceHolder, "field 'llPriceHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // A second unbind on the same binding throws rather than touching views that were already
    // released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvItemName = null;
    target.tvItemPrice = null;
    target.tvFrom = null;
    target.tvCompatibleMethod = null;
    target.llDescription = null;
    target.tvDescription = null;
    target.ivArrow = null;
    target.ivMenuItemImage = null;
    target.svItemMarkersContainer = null;
    target.llItemMarkersGroup = null;
    target.llItemSuitabilityMarkers = null;
    target.btPlus = null;
    target.llPriceHolder = null;

    // Listeners are removed last, through the kept copies, because target.llDescription and
    // target.btPlus are already null here.
    llDescriptionClickable.setOnClickListener(null);
    llDescriptionClickable = null;
    btPlusClickable.setOnClickListener(null);
    btPlusClickable = null;
  }
}
