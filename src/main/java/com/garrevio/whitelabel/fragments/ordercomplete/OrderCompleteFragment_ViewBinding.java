/*
 * Binds the views of an OrderCompleteFragment's layout to its fields, wires one click handler, and
 * later undoes both. The constructor looks up each id inside the given source view with
 * ButterKnife's Utils. A missing view or one of the wrong class throws at once, and the quoted
 * field string goes into the error message. Only btRateOurApp gets a listener, a
 * DebouncingOnClickListener that forwards to target.onRateOurApp(). unbind nulls every bound field
 * and removes that listener, and it may run only once per binding, so a new binding is needed for
 * each fresh view hierarchy.
 */
package com.garrevio.whitelabel.fragments.ordercomplete;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.TextViewStyled;

public final class OrderCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; unbind sets it to null, which also marks the
   * binding as already cleared.
   */
  private OrderCompleteFragment target;

  /**
   * Holds the btRateOurApp view so unbind can detach its click listener without another lookup.
   */
  private View view7f09008b;

  /**
   * Runs on the main thread because it reads views and sets a listener on one of them.
   */
  @UiThread
  public OrderCompleteFragment_ViewBinding(final OrderCompleteFragment target, View source) {
    this.target = target;

    // Reused for the one clickable view: it is found once as a plain View, cast for the field,
    // then kept for the listener.
    View view;
    target.tvThanksForOrderHeader = Utils.findRequiredViewAsType(source, R.id.tvThanksForOrderHeader, "field 'tvThanksForOrderHeader'", TextView.class);
    target.tvThanksForOrderSubheader = Utils.findRequiredViewAsType(source, R.id.tvThanksForOrderSubheader, "field 'tvThanksForOrderSubheader'", TextView.class);
    target.tvSubscriptionDetails = Utils.findRequiredViewAsType(source, R.id.tvSubscriptionDetails, "field 'tvSubscriptionDetails'", TextView.class);
    target.tvOrderSummaryHeader = Utils.findRequiredViewAsType(source, R.id.tvOrderSummaryHeader, "field 'tvOrderSummaryHeader'", TextView.class);
    target.tvPleaseDontKillApp = Utils.findRequiredViewAsType(source, R.id.tvPleaseDontKillApp, "field 'tvPleaseDontKillApp'", TextView.class);
    target.tvPaymentMethodLabel = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethodLabel, "field 'tvPaymentMethodLabel'", TextView.class);
    target.tvRequestedTimeLabel = Utils.findRequiredViewAsType(source, R.id.tvRequestedTimeLabel, "field 'tvRequestedTimeLabel'", TextView.class);
    target.btnViewDriverLocation = Utils.findRequiredViewAsType(source, R.id.btnViewDriverLocation, "field 'btnViewDriverLocation'", StyledButton.class);
    // The description names both the field and the onRateOurApp method, so an error for a missing
    // view points at both bindings.
    view = Utils.findRequiredView(source, R.id.btRateOurApp, "field 'btRateOurApp' and method 'onRateOurApp'");
    // castView checks that the view is a StyledButton and throws, quoting the field, if it is not.
    target.btRateOurApp = Utils.castView(view, R.id.btRateOurApp, "field 'btRateOurApp'", StyledButton.class);
    view7f09008b = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onRateOurApp only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRateOurApp();
      }
    });
    // Bound with findRequiredView and no class argument, so the field is a plain View and no type
    // check is made.
    target.llPaymentMethod = Utils.findRequiredView(source, R.id.llPaymentMethod, "field 'llPaymentMethod'");
    target.tvPaymentMethodDescription = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethodDescription, "field 'tvPaymentMethodDescription'", TextView.class);
    target.llRequestedTime = Utils.findRequiredView(source, R.id.llRequestedTime, "field 'llRequestedTime'");
    target.tvRequestedTime = Utils.findRequiredViewAsType(source, R.id.tvRequestedTime, "field 'tvRequestedTime'", TextView.class);
    target.llRequestedTable = Utils.findRequiredView(source, R.id.llRequestedTable, "field 'llRequestedTable'");
    target.tvRequestedTableLabel = Utils.findRequiredViewAsType(source, R.id.tvRequestedTableLabel, "field 'tvRequestedTableLabel'", TextView.class);
    target.tvRequestedTable = Utils.findRequiredViewAsType(source, R.id.tvRequestedTable, "field 'tvRequestedTable'", TextView.class);
    target.llMembersDiscountLayout = Utils.findRequiredView(source, R.id.llMembersDiscountLayout, "field 'llMembersDiscountLayout'");
    target.tvMembersDiscountName = Utils.findRequiredViewAsType(source, R.id.tvMembersDiscountName, "field 'tvMembersDiscountName'", TextView.class);
    target.tvMembersDiscountCost = Utils.findRequiredViewAsType(source, R.id.tvMembersDiscountCost, "field 'tvMembersDiscountCost'", TextView.class);
    target.divMembersDiscount = Utils.findRequiredView(source, R.id.divMembersDiscount, "field 'divMembersDiscount'");
    target.llReferFriendDiscountLayout = Utils.findRequiredView(source, R.id.llReferFriendDiscountLayout, "field 'llReferFriendDiscountLayout'");
    target.tvReferFriendDiscountName = Utils.findRequiredViewAsType(source, R.id.tvReferFriendDiscountName, "field 'tvReferFriendDiscountName'", TextView.class);
    target.tvReferFriendDiscountCost = Utils.findRequiredViewAsType(source, R.id.tvReferFriendDiscountCost, "field 'tvReferFriendDiscountCost'", TextView.class);
    target.divReferFriendDiscount = Utils.findRequiredView(source, R.id.divReferFriendDiscount, "field 'divReferFriendDiscount'");
    // The field name differs from the id here (deliveryCostRoot for llDeliveryCostLayout); error
    // messages quote the field name, not the id.
    target.deliveryCostRoot = Utils.findRequiredView(source, R.id.llDeliveryCostLayout, "field 'deliveryCostRoot'");
    target.deliveryMethodName = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodName, "field 'deliveryMethodName'", TextView.class);
    target.deliveryMethodCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodCost, "field 'deliveryMethodCost'", TextView.class);
    target.deliveryCostDivider = Utils.findRequiredView(source, R.id.divDeliveryCost, "field 'deliveryCostDivider'");
    // Typed as ViewGroup, so any container layout passes the check, but a non-group view at this
    // id throws.
    target.vgDriverTipPlaceholder = Utils.findRequiredViewAsType(source, R.id.vgDriverTipPlaceholder, "field 'vgDriverTipPlaceholder'", ViewGroup.class);
    target.divDriverTip = Utils.findRequiredView(source, R.id.divDriverTip, "field 'divDriverTip'");
    target.couponDeductCostRoot = Utils.findRequiredView(source, R.id.llCouponLayout, "field 'couponDeductCostRoot'");
    target.couponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'couponName'", TextView.class);
    target.couponDeductCost = Utils.findRequiredViewAsType(source, R.id.tvCouponDeductCost, "field 'couponDeductCost'", TextView.class);
    target.couponDeductCostDivider = Utils.findRequiredView(source, R.id.divCoupon, "field 'couponDeductCostDivider'");
    target.llLoyaltyDeduction = Utils.findRequiredView(source, R.id.llLoyaltyDeduction, "field 'llLoyaltyDeduction'");
    target.divLoyaltyDeduction = Utils.findRequiredView(source, R.id.divLoyaltyDeduction, "field 'divLoyaltyDeduction'");
    target.btnRemoveLoyalty = Utils.findRequiredView(source, R.id.btnRemoveLoyalty, "field 'btnRemoveLoyalty'");
    target.tvLoyaltyDeductionName = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyDeductionName, "field 'tvLoyaltyDeductionName'", TextView.class);
    target.tvLoyaltyDeductionCost = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyDeductionCost, "field 'tvLoyaltyDeductionCost'", TextView.class);
    target.tvLoyaltyPointsEarned = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPointsEarned, "field 'tvLoyaltyPointsEarned'", TextView.class);
    // bottomTotalCostView is bound to R.id.tvCost; renaming that id in the layout breaks this
    // lookup.
    target.bottomTotalCostView = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'bottomTotalCostView'", TextView.class);
    target.facebookShareButton = Utils.findRequiredViewAsType(source, R.id.facebookShareButton, "field 'facebookShareButton'", FacebookShareButton.class);
    target.recyclerViewDiscounts = Utils.findRequiredViewAsType(source, R.id.recyclerViewDiscounts, "field 'recyclerViewDiscounts'", RecyclerView.class);
    // Requires the project's TextViewStyled class; a plain TextView at this id would fail the cast
    // check.
    target.tvDeliveryMessage = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMessage, "field 'tvDeliveryMessage'", TextViewStyled.class);
    target.llTipJarContainer = Utils.findRequiredViewAsType(source, R.id.llTipJarContainer, "field 'llTipJarContainer'", LinearLayout.class);
    target.tvTipJarText = Utils.findRequiredViewAsType(source, R.id.tvTipJarText, "field 'tvTipJarText'", TextViewStyled.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the null check and the clearing below act on the same
    // reference.
    OrderCompleteFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step fails this binding still counts as
    // unbound.
    this.target = null;

    // Nulling each view field drops the fragment's references to the old hierarchy, so those views
    // can be garbage-collected while the fragment itself stays alive.
    target.tvThanksForOrderHeader = null;
    target.tvThanksForOrderSubheader = null;
    target.tvSubscriptionDetails = null;
    target.tvOrderSummaryHeader = null;
    target.tvPleaseDontKillApp = null;
    target.tvPaymentMethodLabel = null;
    target.tvRequestedTimeLabel = null;
    target.btnViewDriverLocation = null;
    target.btRateOurApp = null;
    target.llPaymentMethod = null;
    target.tvPaymentMethodDescription = null;
    target.llRequestedTime = null;
    target.tvRequestedTime = null;
    target.llRequestedTable = null;
    target.tvRequestedTableLabel = null;
    target.tvRequestedTable = null;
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
    target.couponName = null;
    target.couponDeductCost = null;
    target.couponDeductCostDivider = null;
    target.llLoyaltyDeduction = null;
    target.divLoyaltyDeduction = null;
    target.btnRemoveLoyalty = null;
    target.tvLoyaltyDeductionName = null;
    target.tvLoyaltyDeductionCost = null;
    target.tvLoyaltyPointsEarned = null;
    target.bottomTotalCostView = null;
    target.facebookShareButton = null;
    target.recyclerViewDiscounts = null;
    target.tvDeliveryMessage = null;
    target.llTipJarContainer = null;
    target.tvTipJarText = null;

    // Removing the listener breaks the link from the button back to the fragment that the
    // anonymous listener created.
    view7f09008b.setOnClickListener(null);
    // Dropping the stored view completes the cleanup; the binding then holds no views and no
    // fragment.
    view7f09008b = null;
  }
}
