/*
 * Connects OrderTimeFragment's view fields and click handlers to the views of an inflated layout,
 * and later undoes that. The constructor looks each view up by resource id in source and writes it
 * into the fragment's fields. A missing view, or one of the wrong class, makes the lookup throw
 * with the quoted field or method name in the message. Eight payment buttons also get debounced
 * click listeners that call the fragment's handler methods. Those views are kept in this object so
 * unbind can detach the listeners. unbind clears every field the constructor set and can run only
 * once per binding.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.TextViewStyled;

/**
 * One instance belongs to one bind of one fragment; a null target marks it as already unbound.
 */
public final class OrderTimeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; the null check on it guards against a
   * second unbind.
   */
  private OrderTimeFragment target;

  /**
   * Each of these view fields is kept only so unbind can remove that view's click listener; the
   * fragment's own button fields are cleared separately.
   */
  private View viewBPayPal;

  private View viewBPayWithWiPay;

  private View viewBPayWithStripe;

  private View viewBPayWithSquare;

  private View viewBPayLoyaltyPoints;

  private View viewBPayWithRealex;

  private View viewBChargeRoom;

  private View viewBPayCash;

  /**
   * Must run on the main thread, and source must contain every id looked up below, or construction
   * stops at the first missing one.
   */
  @UiThread
  public OrderTimeFragment_ViewBinding(final OrderTimeFragment target, View source) {
    this.target = target;

    // Reused for each click-bound view, then copied into the matching view field.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view found is not of
    // the given class; the quoted text names the field in that error.
    target.tvDeliveryMessage = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMessage, "field 'tvDeliveryMessage'", TextViewStyled.class);
    // The payment buttons are looked up twice: here as typed fields and again below as plain views
    // for their listeners. Both lookups use the same id in the same tree, so they return the same
    // view.
    target.stripeButton = Utils.findRequiredViewAsType(source, R.id.bPayWithStripe, "field 'stripeButton'", Button.class);
    target.paypalButton = Utils.findRequiredViewAsType(source, R.id.bPayPal, "field 'paypalButton'", Button.class);
    target.wiPayButton = Utils.findRequiredViewAsType(source, R.id.bPayWithWiPay, "field 'wiPayButton'", Button.class);
    target.realexButton = Utils.findRequiredViewAsType(source, R.id.bPayWithRealex, "field 'realexButton'", Button.class);
    target.squareButton = Utils.findRequiredViewAsType(source, R.id.bPayWithSquare, "field 'squareButton'", Button.class);
    target.cashButton = Utils.findRequiredViewAsType(source, R.id.bPayCash, "field 'cashButton'", Button.class);
    target.bPayLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.bPayLoyaltyPoints, "field 'bPayLoyaltyPoints'", Button.class);
    target.chargeRoomBtn = Utils.findRequiredViewAsType(source, R.id.bChargeRoom, "field 'chargeRoomBtn'", Button.class);
    target.etAdditionalInformation = Utils.findRequiredViewAsType(source, R.id.etAdditionalInformation, "field 'etAdditionalInformation'", EditTextSimple.class);
    // findRequiredView does no class check, so these fields accept whatever view has the id.
    target.llPaypalImages = Utils.findRequiredView(source, R.id.llPaypalImages, "field 'llPaypalImages'");
    target.viewDeliveryMessageSpacing = Utils.findRequiredView(source, R.id.viewDeliveryMessageSpacing, "field 'viewDeliveryMessageSpacing'");
    target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    target.llDatePicker = Utils.findRequiredView(source, R.id.llDatePicker, "field 'llDatePicker'");
    target.divDatePicker = Utils.findRequiredView(source, R.id.divDatePicker, "field 'divDatePicker'");
    target.llTimePeriod = Utils.findRequiredView(source, R.id.llTimePeriod, "field 'llTimePeriod'");
    target.llTopTotalCostContainer = Utils.findRequiredViewAsType(source, R.id.llTopTotalCostContainer, "field 'llTopTotalCostContainer'", RelativeLayout.class);
    target.ivDatePickerArrow = Utils.findRequiredViewAsType(source, R.id.ivDatePickerArrow, "field 'ivDatePickerArrow'", ImageViewStyled.class);
    target.ivTimePickerArrow = Utils.findRequiredViewAsType(source, R.id.ivTimePickerArrow, "field 'ivTimePickerArrow'", ImageViewStyled.class);
    target.llTimeAndDatePickers = Utils.findRequiredView(source, R.id.llTimeAndDatePickers, "field 'llTimeAndDatePickers'");
    target.divAdditionalInfo = Utils.findRequiredView(source, R.id.divAdditionalInfo, "field 'divAdditionalInfo'");
    target.llProgressBarContainer = Utils.findRequiredView(source, R.id.llProgressBarContainer, "field 'llProgressBarContainer'");
    target.llDateProgressBarContainer = Utils.findRequiredView(source, R.id.llDateProgressBarContainer, "field 'llDateProgressBarContainer'");
    target.tvTimePeriod = Utils.findRequiredViewAsType(source, R.id.tvTimePeriod, "field 'tvTimePeriod'", TextView.class);
    target.llAllowSubstitutions = Utils.findRequiredViewAsType(source, R.id.llAllowSubstitutions, "field 'llAllowSubstitutions'", LinearLayout.class);
    target.cbAllowSubstitutions = Utils.findRequiredViewAsType(source, R.id.cbAllowSubstitutions, "field 'cbAllowSubstitutions'", CheckBox.class);
    target.tvAllowSubstitutions = Utils.findRequiredViewAsType(source, R.id.tvAllowSubstitutions, "field 'tvAllowSubstitutions'", TextView.class);
    target.googlePayButtonRoot = Utils.findRequiredViewAsType(source, R.id.googlePayButtonRoot, "field 'googlePayButtonRoot'", FrameLayout.class);
    target.ivGooglePayIcon = Utils.findRequiredViewAsType(source, R.id.ivGooglePayIcon, "field 'ivGooglePayIcon'", ImageView.class);
    target.llButtonLayout = Utils.findRequiredViewAsType(source, R.id.llButtonLayout, "field 'llButtonLayout'", LinearLayout.class);
    // Here the field names differ from the ids: tvTotalCost fills topTotalCostView and tvItemCount
    // fills topTotalItemCountView. Search by id when tracing these back to the layout.
    target.topTotalCostView = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'topTotalCostView'", TextView.class);
    target.topTotalItemCountView = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'topTotalItemCountView'", TextView.class);
    target.acceptedCardsImagesRoot = Utils.findRequiredView(source, R.id.acceptedCardsImagesRoot, "field 'acceptedCardsImagesRoot'");
    target.acceptedCardsLayoutRoot = Utils.findRequiredView(source, R.id.acceptedCardsLayoutRoot, "field 'acceptedCardsLayoutRoot'");
    target.llSubscriptionContainer = Utils.findRequiredViewAsType(source, R.id.llSubscriptionContainer, "field 'llSubscriptionContainer'", LinearLayout.class);
    target.rvSubscriptionItems = Utils.findRequiredViewAsType(source, R.id.rvSubscriptionItems, "field 'rvSubscriptionItems'", RecyclerView.class);
    target.vgSubscriptionInfoRoot = Utils.findRequiredViewAsType(source, R.id.vgSubscriptionInfoRoot, "field 'vgSubscriptionInfoRoot'", ViewGroup.class);
    target.tvSubscriptionInfoContent = Utils.findRequiredViewAsType(source, R.id.tvSubscriptionInfoContent, "field 'tvSubscriptionInfoContent'", TextView.class);
    target.tvSubscriptionInfoHeader = Utils.findRequiredViewAsType(source, R.id.tvSubscriptionInfoHeader, "field 'tvSubscriptionInfoHeader'", TextView.class);
    // Each click block repeats three steps: find the view, remember it for unbind, and attach a
    // DebouncingOnClickListener. That listener drops a click arriving before the main thread has
    // run again after the previous one, so a quick double tap calls the handler once.
    view = Utils.findRequiredView(source, R.id.bPayPal, "method 'onPayWithPayPal'");
    viewBPayPal = view;
    // The anonymous listener captures target, so it holds a reference to the fragment until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWithPayPal();
      }
    });
    view = Utils.findRequiredView(source, R.id.bPayWithWiPay, "method 'onPayWithWiPay'");
    viewBPayWithWiPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWithWiPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.bPayWithStripe, "method 'onPayWithStripe'");
    viewBPayWithStripe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWithStripe();
      }
    });
    view = Utils.findRequiredView(source, R.id.bPayWithSquare, "method 'onPayWithSquare'");
    viewBPayWithSquare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWithSquare();
      }
    });
    view = Utils.findRequiredView(source, R.id.bPayLoyaltyPoints, "method 'onPayWithLoyaltyPoints'");
    viewBPayLoyaltyPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWithLoyaltyPoints();
      }
    });
    view = Utils.findRequiredView(source, R.id.bPayWithRealex, "method 'onPayWithRealex'");
    viewBPayWithRealex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWithRealex();
      }
    });
    // This id is wired to onChargeToRoomClicked, which does not follow the onPayWith naming of the
    // other handlers.
    view = Utils.findRequiredView(source, R.id.bChargeRoom, "method 'onChargeToRoomClicked'");
    viewBChargeRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChargeToRoomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bPayCash, "method 'onPayWithCash'");
    viewBPayCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWithCash();
      }
    });
  }

  /**
   * Releases everything the constructor set, in two passes: first the fragment's fields, then the
   * stored click views.
   */
  @Override
  public void unbind() {
    OrderTimeFragment target = this.target;
    // A second call throws IllegalStateException, so the owner must call unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    // Clearing these references lets the old view tree be garbage-collected while the fragment
    // object lives on, if nothing else holds those views.
    target.tvDeliveryMessage = null;
    target.stripeButton = null;
    target.paypalButton = null;
    target.wiPayButton = null;
    target.realexButton = null;
    target.squareButton = null;
    target.cashButton = null;
    target.bPayLoyaltyPoints = null;
    target.chargeRoomBtn = null;
    target.etAdditionalInformation = null;
    target.llPaypalImages = null;
    target.viewDeliveryMessageSpacing = null;
    target.tvSelectedDate = null;
    target.tvSelectTime = null;
    target.llDatePicker = null;
    target.divDatePicker = null;
    target.llTimePeriod = null;
    target.llTopTotalCostContainer = null;
    target.ivDatePickerArrow = null;
    target.ivTimePickerArrow = null;
    target.llTimeAndDatePickers = null;
    target.divAdditionalInfo = null;
    target.llProgressBarContainer = null;
    target.llDateProgressBarContainer = null;
    target.tvTimePeriod = null;
    target.llAllowSubstitutions = null;
    target.cbAllowSubstitutions = null;
    target.tvAllowSubstitutions = null;
    target.googlePayButtonRoot = null;
    target.ivGooglePayIcon = null;
    target.llButtonLayout = null;
    target.topTotalCostView = null;
    target.topTotalItemCountView = null;
    target.acceptedCardsImagesRoot = null;
    target.acceptedCardsLayoutRoot = null;
    target.llSubscriptionContainer = null;
    target.rvSubscriptionItems = null;
    target.vgSubscriptionInfoRoot = null;
    target.tvSubscriptionInfoContent = null;
    target.tvSubscriptionInfoHeader = null;

    // Listeners are detached as well as dropped. Otherwise the views would keep the captured
    // fragment reachable, and a late click would call a handler whose view fields are now null.
    viewBPayPal.setOnClickListener(null);
    viewBPayPal = null;
    viewBPayWithWiPay.setOnClickListener(null);
    viewBPayWithWiPay = null;
    viewBPayWithStripe.setOnClickListener(null);
    viewBPayWithStripe = null;
    viewBPayWithSquare.setOnClickListener(null);
    viewBPayWithSquare = null;
    viewBPayLoyaltyPoints.setOnClickListener(null);
    viewBPayLoyaltyPoints = null;
    viewBPayWithRealex.setOnClickListener(null);
    viewBPayWithRealex = null;
    viewBChargeRoom.setOnClickListener(null);
    viewBChargeRoom = null;
    viewBPayCash.setOnClickListener(null);
    viewBPayCash = null;
  }
}
