/*
 * Butter Knife binding that connects a ComplexItemFragment to the views of an inflated layout. The
 * constructor looks up each view by id in source, stores it in the fragment's field, and attaches
 * debounced click listeners to the remove and add-to-order buttons. Those listeners call
 * onRemoveItem and onAddToOrder. unbind undoes all of this once: it clears the view fields,
 * detaches both listeners and drops the fragment reference. A second call throws.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;

public final class ComplexItemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as the already-unbound marker.
   */
  private ComplexItemFragment target;

  /**
   * Kept apart from target.btnRemoveItem because unbind nulls that field before it detaches the
   * listener.
   */
  private View btnRemoveItemView;

  private View addToOrderButtonView;

  @UiThread
  public ComplexItemFragment_ViewBinding(final ComplexItemFragment target, View source) {
    this.target = target;

    // Scratch variable reused by the two buttons that need both a field and a click listener.
    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field so the error points at it.
    target.layoutRoot = Utils.findRequiredView(source, R.id.llRoot, "field 'layoutRoot'");
    target.itemImageLayout = Utils.findRequiredView(source, R.id.rlItemImageLayout, "field 'itemImageLayout'");
    // The AsType variant also casts. A view of the wrong class throws instead of being stored.
    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.ivItemImage, "field 'itemImageView'", ImageView.class);
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'itemNameView'", TextView.class);
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.tvItemDescription, "field 'itemDescription'", TextView.class);
    // The description cites both the field and the click method, because a missing view breaks
    // both.
    view = Utils.findRequiredView(source, R.id.btnRemoveItem, "field 'btnRemoveItem' and method 'onRemoveItem'");
    target.btnRemoveItem = Utils.castView(view, R.id.btnRemoveItem, "field 'btnRemoveItem'", StyledButton.class);
    btnRemoveItemView = view;
    // DebouncingOnClickListener swallows clicks that arrive in quick succession, so a double tap
    // runs onRemoveItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter, not this.target, so it keeps working until unbind
        // removes the listener.
        target.onRemoveItem();
      }
    });
    target.llSubscriptionDaysRoot = Utils.findRequiredViewAsType(source, R.id.llSubscriptionDaysRoot, "field 'llSubscriptionDaysRoot'", ViewGroup.class);
    target.llQuantityRoot = Utils.findRequiredViewAsType(source, R.id.llQuantityRoot, "field 'llQuantityRoot'", LinearLayout.class);
    target.tvQuantityLabel = Utils.findRequiredViewAsType(source, R.id.tvQuantityLabel, "field 'tvQuantityLabel'", TextView.class);
    target.sizePickerLayout = Utils.findRequiredView(source, R.id.llSizePicker, "field 'sizePickerLayout'");
    target.tvSizeLabel = Utils.findRequiredViewAsType(source, R.id.tvSizeLabel, "field 'tvSizeLabel'", TextView.class);
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tvSizeName, "field 'tvSizeName'", TextView.class);
    target.tvSizePrice = Utils.findRequiredViewAsType(source, R.id.tvSizePrice, "field 'tvSizePrice'", TextView.class);
    target.ivSizeArrowDown = Utils.findRequiredViewAsType(source, R.id.ivSizeArrowDown, "field 'ivSizeArrowDown'", ImageViewStyled.class);
    target.sizePickerDivider = Utils.findRequiredView(source, R.id.divSizePicker, "field 'sizePickerDivider'");
    target.svItemMarkersContainer = Utils.findRequiredViewAsType(source, R.id.svItemMarkersContainer, "field 'svItemMarkersContainer'", NestedScrollView.class);
    target.llItemMarkersGroup = Utils.findRequiredViewAsType(source, R.id.llItemMarkersGroup, "field 'llItemMarkersGroup'", LinearLayout.class);
    target.llItemSuitabilityMarkers = Utils.findRequiredViewAsType(source, R.id.llItemSuitabilityMarkers, "field 'llItemSuitabilityMarkers'", LinearLayout.class);
    target.llItemAllergenMarkers = Utils.findRequiredViewAsType(source, R.id.llItemAllergenMarkers, "field 'llItemAllergenMarkers'", LinearLayout.class);
    target.llItemCustomInstructions = Utils.findRequiredViewAsType(source, R.id.llItemCustomInstructions, "field 'llItemCustomInstructions'", LinearLayout.class);
    target.etItemCustomInstructions = Utils.findRequiredViewAsType(source, R.id.etItemCustomInstructions, "field 'etItemCustomInstructions'", EditTextSimple.class);
    target.dividerItemCustomInstructions = Utils.findRequiredView(source, R.id.dividerItemCustomInstructions, "field 'dividerItemCustomInstructions'");
    target.priceView = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'priceView'", TextView.class);
    // Same field-plus-listener pattern as the remove button, here routed to onAddToOrder.
    view = Utils.findRequiredView(source, R.id.cbAddToOrder, "field 'addToOrderButton' and method 'onAddToOrder'");
    target.addToOrderButton = Utils.castView(view, R.id.cbAddToOrder, "field 'addToOrderButton'", StyledButton.class);
    addToOrderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddToOrder();
      }
    });
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rvOptions, "field 'rvOptions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComplexItemFragment target = this.target;
    // Guards against a second unbind; the nulling below may only happen once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder no longer holds the fragment even as the remaining fields are
    // being nulled.
    this.target = null;

    // Dropping the view references lets the old view hierarchy be released while the fragment
    // object lives on.
    target.layoutRoot = null;
    target.itemImageLayout = null;
    target.itemImageView = null;
    target.itemNameView = null;
    target.itemDescription = null;
    target.btnRemoveItem = null;
    target.llSubscriptionDaysRoot = null;
    target.llQuantityRoot = null;
    target.tvQuantityLabel = null;
    target.sizePickerLayout = null;
    target.tvSizeLabel = null;
    target.tvSizeName = null;
    target.tvSizePrice = null;
    target.ivSizeArrowDown = null;
    target.sizePickerDivider = null;
    target.svItemMarkersContainer = null;
    target.llItemMarkersGroup = null;
    target.llItemSuitabilityMarkers = null;
    target.llItemAllergenMarkers = null;
    target.llItemCustomInstructions = null;
    target.etItemCustomInstructions = null;
    target.dividerItemCustomInstructions = null;
    target.priceView = null;
    target.addToOrderButton = null;
    target.rvOptions = null;

    // Listeners are detached through the saved views, since the fragment's button fields were
    // already nulled above. This also drops each listener's hold on the fragment.
    btnRemoveItemView.setOnClickListener(null);
    btnRemoveItemView = null;
    addToOrderButtonView.setOnClickListener(null);
    addToOrderButtonView = null;
  }
}
