/*
 * Connects DeliveryAddressFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's field, and hooks four buttons to the fragment's handler methods
 * through debouncing click listeners. Those four clicked views are also kept in this object's own
 * fields, so unbind can still reach them to detach their listeners after the fragment's fields are
 * cleared. unbind nulls every field it set and may run only once per binding; a second call
 * throws.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.StyledButton;

public final class DeliveryAddressFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which also marks the binding as spent.
   */
  private DeliveryAddressFragment target;

  /**
   * This field and the next three hold the views behind the four buttons. They exist only so that
   * unbind can remove the click listeners set on them.
   */
  private View viewCbUseBilling;

  private View viewCbUseCurrent;

  private View viewCbUseSavedAddress;

  private View viewCbContinueToOrder;

  /**
   * Must run on the main thread. Each required lookup throws if the layout lacks the id or holds a
   * view of another type, and the message names the field or method. So a layout that drops one of
   * these views fails here, at bind time, rather than later with a null field.
   */
  @UiThread
  public DeliveryAddressFragment_ViewBinding(final DeliveryAddressFragment target, View source) {
    this.target = target;

    // Reused as the lookup result for each of the four click targets below.
    View view;
    target.cbUseBilling = Utils.findRequiredViewAsType(source, R.id.cbUseBilling, "field 'cbUseBilling'", StyledButton.class);
    target.cbUseCurrent = Utils.findRequiredViewAsType(source, R.id.cbUseCurrent, "field 'cbUseCurrent'", StyledButton.class);
    target.cbUseSavedAddress = Utils.findRequiredViewAsType(source, R.id.cbUseSavedAddress, "field 'cbUseSavedAddress'", Button.class);
    target.cbContinueToOrder = Utils.findRequiredViewAsType(source, R.id.cbContinueToOrder, "field 'cbContinueToOrder'", Button.class);
    target.flCountryPickerHolder = Utils.findRequiredViewAsType(source, R.id.flCountryPickerHolder, "field 'flCountryPickerHolder'", FrameLayout.class);
    target.btnAddressFinderSearch = Utils.findRequiredViewAsType(source, R.id.btnAddressFinderSearch, "field 'btnAddressFinderSearch'", Button.class);
    target.etAddress1 = Utils.findRequiredViewAsType(source, R.id.etAddress1Delivery, "field 'etAddress1'", EditTextSimple.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.etAddress2Delivery, "field 'etAddress2'", EditTextSimple.class);
    target.etTown = Utils.findRequiredViewAsType(source, R.id.etTownDelivery, "field 'etTown'", EditTextSimple.class);
    target.etPostCode = Utils.findRequiredViewAsType(source, R.id.etPostCodeDelivery, "field 'etPostCode'", EditTextSimple.class);
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.etCountry, "field 'etCountry'", EditTextSimple.class);
    target.etAddressFinderPostcode = Utils.findRequiredViewAsType(source, R.id.etAddressFinderPostcode, "field 'etAddressFinderPostcode'", EditTextSimple.class);
    target.btnAddressFinder = Utils.findRequiredViewAsType(source, R.id.btnAddressFinder, "field 'btnAddressFinder'", GrayToggleButton.class);
    target.rootAddressFinder = Utils.findRequiredViewAsType(source, R.id.rootAddressFinder, "field 'rootAddressFinder'", LinearLayout.class);
    target.btnEnterAddress = Utils.findRequiredViewAsType(source, R.id.btnEnterAddress, "field 'btnEnterAddress'", GrayToggleButton.class);
    target.rootEnterAddress = Utils.findRequiredViewAsType(source, R.id.rootEnterAddress, "field 'rootEnterAddress'", LinearLayout.class);
    target.llAddressInputMethodHeaderRoot = Utils.findRequiredViewAsType(source, R.id.llAddressInputMethodHeaderRoot, "field 'llAddressInputMethodHeaderRoot'", LinearLayout.class);
    // Bound as a plain View, so the layout may use any view type for this id.
    target.vBtnsSpacer = Utils.findRequiredView(source, R.id.vBtnsSpacer, "field 'vBtnsSpacer'");
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.ivArrowDown, "field 'ivArrowDown'", ImageViewStyled.class);
    // The autocomplete list is found through a different R class from the other ids, so that
    // resource must carry this id.
    target.rvAutocompletePlaces = Utils.findRequiredViewAsType(source, uk.co.hungrrr.villatoscana.R.id.rvAutocompletePlaces, "field 'rvAutocompletePlaces'", RecyclerView.class);
    // Same id as the cbUseBilling field above. It is looked up a second time under the handler's
    // name, so a missing view is reported against the method that needs it.
    view = Utils.findRequiredView(source, R.id.cbUseBilling, "method 'onUseBillingAddress'");
    viewCbUseBilling = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls
    // onUseBillingAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseBillingAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbUseCurrent, "method 'onUseCurrentLocation'");
    viewCbUseCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseCurrentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbUseSavedAddress, "method 'onUseSavedAddress'");
    viewCbUseSavedAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseSavedAddress();
      }
    });
    // Continue-to-order is wired the same way. The fragment's handler is the only code that runs
    // when it is tapped.
    view = Utils.findRequiredView(source, R.id.cbContinueToOrder, "method 'onContinueToOrder'");
    viewCbContinueToOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueToOrder();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the nulling below still
    // reaches it.
    DeliveryAddressFragment target = this.target;
    // Calling unbind a second time fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's hold on the old views. Any fragment code that reads these fields after
    // unbind gets null.
    target.cbUseBilling = null;
    target.cbUseCurrent = null;
    target.cbUseSavedAddress = null;
    target.cbContinueToOrder = null;
    target.flCountryPickerHolder = null;
    target.btnAddressFinderSearch = null;
    target.etAddress1 = null;
    target.etAddress2 = null;
    target.etTown = null;
    target.etPostCode = null;
    target.etCountry = null;
    target.etAddressFinderPostcode = null;
    target.btnAddressFinder = null;
    target.rootAddressFinder = null;
    target.btnEnterAddress = null;
    target.rootEnterAddress = null;
    target.llAddressInputMethodHeaderRoot = null;
    target.vBtnsSpacer = null;
    target.ivArrowDown = null;
    target.rvAutocompletePlaces = null;

    // Listeners are removed through the kept views, because the fragment's fields are already null
    // at this point. Without this step, a tap on a stale view could still call into the fragment.
    viewCbUseBilling.setOnClickListener(null);
    viewCbUseBilling = null;
    viewCbUseCurrent.setOnClickListener(null);
    viewCbUseCurrent = null;
    viewCbUseSavedAddress.setOnClickListener(null);
    viewCbUseSavedAddress = null;
    viewCbContinueToOrder.setOnClickListener(null);
    viewCbContinueToOrder = null;
  }
}
