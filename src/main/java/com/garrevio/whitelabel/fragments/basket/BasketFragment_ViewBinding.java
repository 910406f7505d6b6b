/*
 * Binds the basket screen's views to the fields of a BasketFragment and routes taps on eleven of
 * them to the fragment's handler methods. The constructor looks up each view in the given source
 * tree by id, checks its class where a specific type is needed, and stores it on the fragment. For
 * each clickable view it also keeps its own reference and installs a debouncing listener. unbind
 * reverses both steps: it clears the fragment's fields, then detaches and drops each listener.
 * Each instance is constructed once and unbound at most once, since a second unbind throws.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.garrevio.whitelabel.views.GrayToggleButton;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.QuantityButtonStyled;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.TextViewStyled;

/**
 * Implements Unbinder so the owner can release, through a single unbind call, each view reference
 * and click listener this object created.
 */
public final class BasketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. A null value means unbind has already run, which is how
   * unbind detects a repeated call.
   */
  private BasketFragment target;

  /**
   * This field and the ten like it below each keep one clickable view, so that unbind can remove
   * the listener installed on it. The fragment's own field for that view is cleared separately.
   */
  private View view7f090070;

  private View view7f0900cb;

  private View view7f0900da;

  private View view7f0900a7;

  private View view7f0900ac;

  private View view7f0902bd;

  private View view7f09041b;

  private View view7f0900c4;

  private View view7f0900ab;

  private View view7f0901ee;

  private View view7f0900fb;

  /**
   * Must run on the main thread, since it touches views and sets listeners. Each lookup throws
   * IllegalStateException if the id is absent from source, and the typed lookups also throw if the
   * view is of another class. The quoted description string only feeds that error message.
   * Bindings happen in order, so an exception leaves earlier fields set and later ones untouched.
   */
  @UiThread
  public BasketFragment_ViewBinding(final BasketFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets both a field and a click handler. Its value
    // is copied into the matching view field before being overwritten.
    View view;
    // Stored untyped: findRequiredView returns a plain View, so this fragment field needs no cast.
    target.llBasketRoot = Utils.findRequiredView(source, R.id.llBasketRoot, "field 'llBasketRoot'");
    target.llBasketRootContent = Utils.findRequiredViewAsType(source, R.id.llBasketRootContent, "field 'llBasketRootContent'", LinearLayout.class);
    // The field name differs from the id it is read from (flBasketEmpty). Renaming either side in
    // the layout or the fragment requires updating this line.
    target.basketEmpty = Utils.findRequiredView(source, R.id.flBasketEmpty, "field 'basketEmpty'");
    // Clickable views are found untyped first and then cast, so the same View object can be kept
    // for unbind in the following steps.
    view = Utils.findRequiredView(source, R.id.bViewRewardOptions, "field 'bViewRewardOptions' and method 'onViewRewardOptions'");
    target.bViewRewardOptions = Utils.castView(view, R.id.bViewRewardOptions, "field 'bViewRewardOptions'", Button.class);
    view7f090070 = view;
    // ButterKnife's debouncing listener ignores a click until an earlier click's handling has been
    // re-enabled on the main looper. That flag is shared by all such listeners, so a quick double
    // tap across two of these buttons runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View v is discarded. The handler takes no arguments and must exist on the
        // fragment with exactly this name.
        target.onViewRewardOptions();
      }
    });
    // These labels are only located here; nothing in this class sets their text.
    target.topTotalItemCountView = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'topTotalItemCountView'", TextView.class);
    target.topTotalCostView = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'topTotalCostView'", TextView.class);
    target.tvPointsYouWillEarn = Utils.findRequiredViewAsType(source, R.id.tvPointsYouWillEarn, "field 'tvPointsYouWillEarn'", TextView.class);
    target.llSubscriptionHeaderRoot = Utils.findRequiredView(source, R.id.llSubscriptionHeaderRoot, "field 'llSubscriptionHeaderRoot'");
    target.tvSubscriptionHeaderLabel = Utils.findRequiredViewAsType(source, R.id.tvSubscriptionHeaderLabel, "field 'tvSubscriptionHeaderLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubscriptionDiscardChanges, "field 'btnSubscriptionDiscardChanges' and method 'onSubscriptionDiscardChanges'");
    target.btnSubscriptionDiscardChanges = Utils.castView(view, R.id.btnSubscriptionDiscardChanges, "field 'btnSubscriptionDiscardChanges'", Button.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscriptionDiscardChanges();
      }
    });
    target.llSubscriptionCyclePickerLayout = Utils.findRequiredView(source, R.id.llSubscriptionCyclePickerLayout, "field 'llSubscriptionCyclePickerLayout'");
    // Here the field and the handler method share the name btnWeekly, and target.btnWeekly() below
    // calls the method, not the field. The same holds for btnFortnightly and btnMonthly.
    view = Utils.findRequiredView(source, R.id.btnWeekly, "field 'btnWeekly' and method 'btnWeekly'");
    target.btnWeekly = Utils.castView(view, R.id.btnWeekly, "field 'btnWeekly'", GrayToggleButton.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWeekly();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFortnightly, "field 'btnFortnightly' and method 'btnFortnightly'");
    target.btnFortnightly = Utils.castView(view, R.id.btnFortnightly, "field 'btnFortnightly'", GrayToggleButton.class);
    view7f0900a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFortnightly();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMonthly, "field 'btnMonthly' and method 'btnMonthly'");
    target.btnMonthly = Utils.castView(view, R.id.btnMonthly, "field 'btnMonthly'", GrayToggleButton.class);
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnMonthly();
      }
    });
    target.deliveryPickerRoot = Utils.findRequiredView(source, R.id.llDeliveryPickerLayout, "field 'deliveryPickerRoot'");
    // These two toggles get no listener here, so any reaction to tapping them has to be set up
    // outside this class.
    target.deliveryPickerDeliveryButton = Utils.findRequiredViewAsType(source, R.id.buttonDelivery, "field 'deliveryPickerDeliveryButton'", GrayToggleButton.class);
    target.deliveryPickerCollectionButton = Utils.findRequiredViewAsType(source, R.id.buttonCollection, "field 'deliveryPickerCollectionButton'", GrayToggleButton.class);
    target.deliveryPickerDivider = Utils.findRequiredView(source, R.id.divDeliveryPicker, "field 'deliveryPickerDivider'");
    target.collectionStorePickerRoot = Utils.findRequiredView(source, R.id.llStorePickerLayout, "field 'collectionStorePickerRoot'");
    target.collectionStorePickerLabel = Utils.findRequiredViewAsType(source, R.id.tvSelectedStoreForCollection, "field 'collectionStorePickerLabel'", TextView.class);
    target.collectionStorePickerLabelDivider = Utils.findRequiredView(source, R.id.divSelectedStoreForCollection, "field 'collectionStorePickerLabelDivider'");
    target.collectionStorePickerDivider = Utils.findRequiredView(source, R.id.divStorePicker, "field 'collectionStorePickerDivider'");
    target.collectionStorePickerNameView = Utils.findRequiredViewAsType(source, R.id.tvPickedStoreName, "field 'collectionStorePickerNameView'", TextView.class);
    // Bound as a plain View, so only View methods are available through this field.
    target.collectionStorePickerArrow = Utils.findRequiredView(source, R.id.ivArrow, "field 'collectionStorePickerArrow'");
    // The tap target is the whole llViewLocationLayout row. Unlike the other clickable views, it
    // is kept as a plain View with no cast step.
    view = Utils.findRequiredView(source, R.id.llViewLocationLayout, "field 'viewLocationRoot' and method 'onViewLocation'");
    target.viewLocationRoot = view;
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewLocation();
      }
    });
    target.viewLocationDivider = Utils.findRequiredView(source, R.id.divViewLocation, "field 'viewLocationDivider'");
    target.viewLocationLabel = Utils.findRequiredViewAsType(source, R.id.tvViewLocation, "field 'viewLocationLabel'", TextView.class);
    // Only located here; its adapter and layout manager are not set by this class.
    target.rvBasketItems = Utils.findRequiredViewAsType(source, R.id.rvBasketItems, "field 'rvBasketItems'", RecyclerView.class);
    target.divSubscriptionCycles = Utils.findRequiredView(source, R.id.divSubscriptionCycles, "field 'divSubscriptionCycles'");
    target.recyclerViewSurcharges = Utils.findRequiredViewAsType(source, R.id.recyclerViewSurcharges, "field 'recyclerViewSurcharges'", RecyclerView.class);
    target.recyclerViewDiscounts = Utils.findRequiredViewAsType(source, R.id.recyclerViewDiscounts, "field 'recyclerViewDiscounts'", RecyclerView.class);
    target.llMembersDiscountLayout = Utils.findRequiredView(source, R.id.llMembersDiscountLayout, "field 'llMembersDiscountLayout'");
    target.tvMembersDiscountName = Utils.findRequiredViewAsType(source, R.id.tvMembersDiscountName, "field 'tvMembersDiscountName'", TextView.class);
    target.tvMembersDiscountCost = Utils.findRequiredViewAsType(source, R.id.tvMembersDiscountCost, "field 'tvMembersDiscountCost'", TextView.class);
    target.divMembersDiscount = Utils.findRequiredView(source, R.id.divMembersDiscount, "field 'divMembersDiscount'");
    target.llReferFriendDiscountLayout = Utils.findRequiredView(source, R.id.llReferFriendDiscountLayout, "field 'llReferFriendDiscountLayout'");
    target.tvReferFriendDiscountName = Utils.findRequiredViewAsType(source, R.id.tvReferFriendDiscountName, "field 'tvReferFriendDiscountName'", TextView.class);
    target.tvReferFriendDiscountCost = Utils.findRequiredViewAsType(source, R.id.tvReferFriendDiscountCost, "field 'tvReferFriendDiscountCost'", TextView.class);
    target.divReferFriendDiscount = Utils.findRequiredView(source, R.id.divReferFriendDiscount, "field 'divReferFriendDiscount'");
    target.deliveryCostRoot = Utils.findRequiredView(source, R.id.llDeliveryCostLayout, "field 'deliveryCostRoot'");
    target.deliveryMethodName = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodName, "field 'deliveryMethodName'", TextView.class);
    target.deliveryMethodCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodCost, "field 'deliveryMethodCost'", TextView.class);
    target.deliveryCostDivider = Utils.findRequiredView(source, R.id.divDeliveryCost, "field 'deliveryCostDivider'");
    // Typed as ViewGroup, so any layout class used in the XML passes the check.
    target.vgDriverTipPlaceholder = Utils.findRequiredViewAsType(source, R.id.vgDriverTipPlaceholder, "field 'vgDriverTipPlaceholder'", ViewGroup.class);
    target.divDriverTip = Utils.findRequiredView(source, R.id.divDriverTip, "field 'divDriverTip'");
    target.couponDeductCostRoot = Utils.findRequiredView(source, R.id.llCouponLayout, "field 'couponDeductCostRoot'");
    // Both coupon-removal buttons are bound, but neither gets a listener in this class. Their
    // required types differ: ImageButton and QuantityButtonStyled.
    target.btnRemoveCoupon = Utils.findRequiredViewAsType(source, R.id.btnRemoveCoupon, "field 'btnRemoveCoupon'", ImageButton.class);
    target.btnRemoveCouponStyled = Utils.findRequiredViewAsType(source, R.id.btnRemoveCouponStyled, "field 'btnRemoveCouponStyled'", QuantityButtonStyled.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'couponName'", TextView.class);
    target.couponDeductCost = Utils.findRequiredViewAsType(source, R.id.tvCouponDeductCost, "field 'couponDeductCost'", TextView.class);
    target.couponDeductCostDivider = Utils.findRequiredView(source, R.id.divCoupon, "field 'couponDeductCostDivider'");
    // The top total container is checked as RelativeLayout, while the bottom one below is checked
    // as LinearLayout. Changing either root type in the XML makes the constructor throw.
    target.llTopTotalCostContainer = Utils.findRequiredViewAsType(source, R.id.llTopTotalCostContainer, "field 'llTopTotalCostContainer'", RelativeLayout.class);
    target.bottomTotalCostView = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'bottomTotalCostView'", TextView.class);
    target.llBottomTotalCostContainer = Utils.findRequiredViewAsType(source, R.id.llBottomTotalCostContainer, "field 'llBottomTotalCostContainer'", LinearLayout.class);
    target.llVoucherLayout = Utils.findRequiredView(source, R.id.llVoucherLayout, "field 'llVoucherLayout'");
    // The apply handler below receives no arguments, so this class does not pass the entered text
    // to it.
    target.etVoucher = Utils.findRequiredViewAsType(source, R.id.etVoucher, "field 'etVoucher'", EditTextSimple.class);
    view = Utils.findRequiredView(source, R.id.tvApplyVoucher, "field 'tvApplyVoucher' and method 'onVoucherApply'");
    target.tvApplyVoucher = Utils.castView(view, R.id.tvApplyVoucher, "field 'tvApplyVoucher'", TextViewStyled.class);
    view7f09041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoucherApply();
      }
    });
    target.llLoyaltyDeduction = Utils.findRequiredView(source, R.id.llLoyaltyDeduction, "field 'llLoyaltyDeduction'");
    view = Utils.findRequiredView(source, R.id.btnRemoveLoyalty, "field 'btnRemoveLoyalty' and method 'onRemoveLoyalty'");
    target.btnRemoveLoyalty = Utils.castView(view, R.id.btnRemoveLoyalty, "field 'btnRemoveLoyalty'", ImageButton.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveLoyalty();
      }
    });
    target.tvLoyaltyDeductionName = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyDeductionName, "field 'tvLoyaltyDeductionName'", TextView.class);
    target.tvLoyaltyDeductionCost = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyDeductionCost, "field 'tvLoyaltyDeductionCost'", TextView.class);
    target.divLoyaltyDeduction = Utils.findRequiredView(source, R.id.divLoyaltyDeduction, "field 'divLoyaltyDeduction'");
    target.llLoyaltyOptionsGroup = Utils.findRequiredView(source, R.id.llLoyaltyOptionsGroup, "field 'llLoyaltyOptionsGroup'");
    target.llPlainLoyaltyOptions = Utils.findRequiredViewAsType(source, R.id.llPlainLoyaltyOptions, "field 'llPlainLoyaltyOptions'", LinearLayout.class);
    target.tvLoyaltyPointsAvailable = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsAvailable, "field 'tvLoyaltyPointsAvailable'", TextView.class);
    // The three option buttons are bound without listeners, unlike btnLoyaltyOrderPointsRedeem
    // further down, which calls onLoyaltyPointsRedeem.
    target.btnOption1 = Utils.findRequiredViewAsType(source, R.id.btnOption1, "field 'btnOption1'", StyledButton.class);
    target.btnOption2 = Utils.findRequiredViewAsType(source, R.id.btnOption2, "field 'btnOption2'", StyledButton.class);
    target.btnOption3 = Utils.findRequiredViewAsType(source, R.id.btnOption3, "field 'btnOption3'", StyledButton.class);
    target.llOrderLoyaltyPointsOptions = Utils.findRequiredViewAsType(source, R.id.llOrderLoyaltyPointsOptions, "field 'llOrderLoyaltyPointsOptions'", LinearLayout.class);
    target.tvLoyaltyOrderPointsLabel = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyOrderPointsLabel, "field 'tvLoyaltyOrderPointsLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLoyaltyOrderPointsRedeem, "field 'btnLoyaltyOrderPointsRedeem' and method 'onLoyaltyPointsRedeem'");
    target.btnLoyaltyOrderPointsRedeem = Utils.castView(view, R.id.btnLoyaltyOrderPointsRedeem, "field 'btnLoyaltyOrderPointsRedeem'", StyledButton.class);
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoyaltyPointsRedeem();
      }
    });
    // Plain View lookup, so only the presence of the id is checked.
    target.llTableSelectorProgressBarContainer = Utils.findRequiredView(source, R.id.llTableSelectorProgressBarContainer, "field 'llTableSelectorProgressBarContainer'");
    target.divTableSelector = Utils.findRequiredView(source, R.id.divTableSelector, "field 'divTableSelector'");
    // The whole FrameLayout is the tap target, and castView checks that it really is a
    // FrameLayout.
    view = Utils.findRequiredView(source, R.id.flTableSelector, "field 'flTableSelector' and method 'onTableSelectorTapped'");
    target.flTableSelector = Utils.castView(view, R.id.flTableSelector, "field 'flTableSelector'", FrameLayout.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTableSelectorTapped();
      }
    });
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tvTableName, "field 'tvTableName'", TextView.class);
    target.ivTablePickerArrow = Utils.findRequiredViewAsType(source, R.id.ivTablePickerArrow, "field 'ivTablePickerArrow'", ImageViewStyled.class);
    target.vgRecommendedItemsPlaceholder = Utils.findRequiredViewAsType(source, R.id.vgRecommendedItemsPlaceholder, "field 'vgRecommendedItemsPlaceholder'", ViewGroup.class);
    // Checkout taps reach onCheckout through the shared debouncing listener, so rapid repeat taps
    // are dropped.
    view = Utils.findRequiredView(source, R.id.cbCheckout, "field 'cbCheckout' and method 'onCheckout'");
    target.cbCheckout = Utils.castView(view, R.id.cbCheckout, "field 'cbCheckout'", Button.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckout();
      }
    });
    // Last bindings. unbind clears these same fields, so a new field added here needs a matching
    // null assignment there.
    target.tvDeliveryMessage = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMessage, "field 'tvDeliveryMessage'", TextViewStyled.class);
    target.divDeliveryMessage = Utils.findRequiredView(source, R.id.divDeliveryMessage, "field 'divDeliveryMessage'");
  }

  /**
   * Releases what the constructor set up, in two passes: fragment fields first, then the eleven
   * listeners. Once it returns, the fragment's bound view fields are null, so any fragment code
   * that reads them afterwards must handle null.
   */
  @Override
  public void unbind() {
    BasketFragment target = this.target;
    // A second unbind throws here, because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field pass, so even if a later step throws, this binding already counts
    // as unbound.
    this.target = null;

    // Dropping these references lets the views be freed while the fragment object itself stays
    // alive.
    target.llBasketRoot = null;
    target.llBasketRootContent = null;
    target.basketEmpty = null;
    target.bViewRewardOptions = null;
    target.topTotalItemCountView = null;
    target.topTotalCostView = null;
    target.tvPointsYouWillEarn = null;
    target.llSubscriptionHeaderRoot = null;
    target.tvSubscriptionHeaderLabel = null;
    target.btnSubscriptionDiscardChanges = null;
    target.llSubscriptionCyclePickerLayout = null;
    target.btnWeekly = null;
    target.btnFortnightly = null;
    target.btnMonthly = null;
    target.deliveryPickerRoot = null;
    target.deliveryPickerDeliveryButton = null;
    target.deliveryPickerCollectionButton = null;
    target.deliveryPickerDivider = null;
    target.collectionStorePickerRoot = null;
    target.collectionStorePickerLabel = null;
    target.collectionStorePickerLabelDivider = null;
    target.collectionStorePickerDivider = null;
    target.collectionStorePickerNameView = null;
    target.collectionStorePickerArrow = null;
    target.viewLocationRoot = null;
    target.viewLocationDivider = null;
    target.viewLocationLabel = null;
    target.rvBasketItems = null;
    target.divSubscriptionCycles = null;
    target.recyclerViewSurcharges = null;
    target.recyclerViewDiscounts = null;
    target.llMembersDiscountLayout = null;
    target.tvMembersDiscountName = null;
    target.tvMembersDiscountCost = null;
    target.divMembersDiscount = null;
    target.llReferFriendDiscountLayout = null;
    target.tvReferFriendDiscountName = null;
    target.tvReferFriendDiscountCost = null;
    target.divReferFriendDiscount = null;
    target.deliveryCostRoot = null;
    target.deliveryMethodName = null;
    target.deliveryMethodCost = null;
    target.deliveryCostDivider = null;
    target.vgDriverTipPlaceholder = null;
    target.divDriverTip = null;
    target.couponDeductCostRoot = null;
    target.btnRemoveCoupon = null;
    target.btnRemoveCouponStyled = null;
    target.couponName = null;
    target.couponDeductCost = null;
    target.couponDeductCostDivider = null;
    target.llTopTotalCostContainer = null;
    target.bottomTotalCostView = null;
    target.llBottomTotalCostContainer = null;
    target.llVoucherLayout = null;
    target.etVoucher = null;
    target.tvApplyVoucher = null;
    target.llLoyaltyDeduction = null;
    target.btnRemoveLoyalty = null;
    target.tvLoyaltyDeductionName = null;
    target.tvLoyaltyDeductionCost = null;
    target.divLoyaltyDeduction = null;
    target.llLoyaltyOptionsGroup = null;
    target.llPlainLoyaltyOptions = null;
    target.tvLoyaltyPointsAvailable = null;
    target.btnOption1 = null;
    target.btnOption2 = null;
    target.btnOption3 = null;
    target.llOrderLoyaltyPointsOptions = null;
    target.tvLoyaltyOrderPointsLabel = null;
    target.btnLoyaltyOrderPointsRedeem = null;
    target.llTableSelectorProgressBarContainer = null;
    target.divTableSelector = null;
    target.flTableSelector = null;
    target.tvTableName = null;
    target.ivTablePickerArrow = null;
    target.vgRecommendedItemsPlaceholder = null;
    target.cbCheckout = null;
    target.tvDeliveryMessage = null;
    target.divDeliveryMessage = null;

    // Each listener captures the fragment, so removing it breaks the link from the view back to
    // the fragment. The view reference is then dropped, so this object holds no views either.
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900a7.setOnClickListener(null);
    view7f0900a7 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f09041b.setOnClickListener(null);
    view7f09041b = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
