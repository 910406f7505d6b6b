/*
 * Connects the past-order details layout to PastOrderDetailsProvider. The constructor looks up
 * each view by id, casts it where the field has a specific type, and stores it in the matching
 * target field; unbind clears them all. The repeat-order button is the only view with a listener.
 * Its clicks go through a debouncing listener to target.onRepeatOrderTapped, and the view is kept
 * in viewBtRepeatOrder so unbind can remove that listener. Every lookup is required, so the
 * binding must be built on a view that contains all these ids, and unbind may run only once per
 * binding.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class PastOrderDetailsProvider_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks a binding that has already been released.
   */
  private PastOrderDetailsProvider target;

  /**
   * Kept apart from target.btRepeatOrder because unbind nulls the target's fields before it
   * detaches the click listener.
   */
  private View viewBtRepeatOrder;

  @UiThread
  public PastOrderDetailsProvider_ViewBinding(PastOrderDetailsProvider target, View source) {
    this.target = target;

    View view;
    // The button is looked up untyped first, so the same view object can be cast into the field
    // and also receive the click listener. The description string names both uses for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btRepeatOrder, "field 'btRepeatOrder' and method 'onRepeatOrderTapped'");
    target.btRepeatOrder = Utils.castView(view, R.id.btRepeatOrder, "field 'btRepeatOrder'", Button.class);
    viewBtRepeatOrder = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been processed,
    // so rapid repeat taps do not each reach onRepeatOrderTapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatOrderTapped();
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvTableLabel = Utils.findRequiredViewAsType(source, R.id.tvTableLabel, "field 'tvTableLabel'", TextView.class);
    // Views fetched with findRequiredView keep the plain View type. The typed lookups check the
    // view against the field's class, and a view of another class fails at bind time.
    target.llTableRoot = Utils.findRequiredView(source, R.id.llTableRoot, "field 'llTableRoot'");
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tvTableName, "field 'tvTableName'", TextView.class);
    target.deliveryMethodName = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodName, "field 'deliveryMethodName'", TextView.class);
    target.deliveryMethodCost = Utils.findRequiredViewAsType(source, R.id.tvDeliveryMethodCost, "field 'deliveryMethodCost'", TextView.class);
    target.deliveryCostRoot = Utils.findRequiredView(source, R.id.llDeliveryCostLayout, "field 'deliveryCostRoot'");
    target.tvDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.tvDeliveryTitle, "field 'tvDeliveryTitle'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tvDeliveryAddress, "field 'tvDeliveryAddress'", TextView.class);
    target.deliveryCostDivider = Utils.findRequiredView(source, R.id.divDeliveryCost, "field 'deliveryCostDivider'");
    target.llCollectionRoot = Utils.findRequiredView(source, R.id.llCollectionRoot, "field 'llCollectionRoot'");
    target.tvCollectionPointName = Utils.findRequiredViewAsType(source, R.id.tvCollectionPointName, "field 'tvCollectionPointName'", TextView.class);
    target.tvCollectionPoint = Utils.findRequiredViewAsType(source, R.id.tvCollectionPoint, "field 'tvCollectionPoint'", TextView.class);
    target.tvRequestedForDate = Utils.findRequiredViewAsType(source, R.id.tvRequestedForDate, "field 'tvRequestedForDate'", TextView.class);
    target.llPreviousOrderFromRoot = Utils.findRequiredView(source, R.id.llPreviousOrderFromRoot, "field 'llPreviousOrderFromRoot'");
    target.tvPreviousOrderFrom = Utils.findRequiredViewAsType(source, R.id.tvPreviousOrderFrom, "field 'tvPreviousOrderFrom'", TextView.class);
    target.tvCannotRepeatOrder = Utils.findRequiredViewAsType(source, R.id.tvCannotRepeatOrder, "field 'tvCannotRepeatOrder'", TextView.class);
    target.llRequestedForDate = Utils.findRequiredView(source, R.id.llRequestedForDate, "field 'llRequestedForDate'");
    target.llDeliveryPolicy = Utils.findRequiredView(source, R.id.llDeliveryPolicy, "field 'llDeliveryPolicy'");
    target.tvDeliveryPolicyText = Utils.findRequiredViewAsType(source, R.id.tvDeliveryPolicyText, "field 'tvDeliveryPolicyText'", TextView.class);
    // Both total roots are checked as LinearLayout, so the layout must declare them as
    // LinearLayout or a subclass.
    target.llTotalPaidRoot = Utils.findRequiredViewAsType(source, R.id.llTotalPaidRoot, "field 'llTotalPaidRoot'", LinearLayout.class);
    target.llTotalRefundedRoot = Utils.findRequiredViewAsType(source, R.id.llTotalRefundedRoot, "field 'llTotalRefundedRoot'", LinearLayout.class);
    // Only the view is bound here; no adapter or layout manager is set on the discount list.
    target.recyclerViewDiscounts = Utils.findRequiredViewAsType(source, R.id.recyclerViewDiscounts, "field 'recyclerViewDiscounts'", RecyclerView.class);
    target.divDriverTip = Utils.findRequiredView(source, R.id.divDriverTip, "field 'divDriverTip'");
    // Typed as ViewGroup, so the layout element with this id must be a container.
    target.vgDriverTipPlaceholder = Utils.findRequiredViewAsType(source, R.id.vgDriverTipPlaceholder, "field 'vgDriverTipPlaceholder'", ViewGroup.class);
    target.tvEstimatedDelay = Utils.findRequiredViewAsType(source, R.id.tvEstimatedDelay, "field 'tvEstimatedDelay'", TextView.class);
    target.llEstimatedDelay = Utils.findRequiredView(source, R.id.llEstimatedDelay, "field 'llEstimatedDelay'");
    target.tvTotalPaid = Utils.findRequiredViewAsType(source, R.id.tvTotalPaid, "field 'tvTotalPaid'", TextView.class);
    target.tvTotalRefunded = Utils.findRequiredViewAsType(source, R.id.tvTotalRefunded, "field 'tvTotalRefunded'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tvTotalCost, "field 'tvTotalCost'", TextView.class);
    target.llLoyaltyPoints = Utils.findRequiredView(source, R.id.llLoyaltyPoints, "field 'llLoyaltyPoints'");
    target.llLoyaltyCost = Utils.findRequiredView(source, R.id.llLoyaltyCost, "field 'llLoyaltyCost'");
    target.tvLoyaltyCostName = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyCostName, "field 'tvLoyaltyCostName'", TextView.class);
    target.tvLoyaltyCostAmount = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyCostAmount, "field 'tvLoyaltyCostAmount'", TextView.class);
    target.tvPointsEarned = Utils.findRequiredViewAsType(source, R.id.tvPointsEarned, "field 'tvPointsEarned'", TextView.class);
    target.tvPointsCounter = Utils.findRequiredViewAsType(source, R.id.tvPointsCounter, "field 'tvPointsCounter'", TextView.class);
    target.divLoyaltyCost = Utils.findRequiredView(source, R.id.divLoyaltyCost, "field 'divLoyaltyCost'");
    target.divRepeatOrder = Utils.findRequiredView(source, R.id.divRepeatOrder, "field 'divRepeatOrder'");
    target.llOrderMessageRoot = Utils.findRequiredViewAsType(source, R.id.llOrderMessageRoot, "field 'llOrderMessageRoot'", LinearLayout.class);
    target.tvOrderMessage = Utils.findRequiredViewAsType(source, R.id.tvOrderMessage, "field 'tvOrderMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastOrderDetailsProvider target = this.target;
    // Calling unbind twice throws rather than passing silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the provider's references to this layout's views.
    target.btRepeatOrder = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.tvTableLabel = null;
    target.llTableRoot = null;
    target.tvTableName = null;
    target.deliveryMethodName = null;
    target.deliveryMethodCost = null;
    target.deliveryCostRoot = null;
    target.tvDeliveryTitle = null;
    target.tvDeliveryAddress = null;
    target.deliveryCostDivider = null;
    target.llCollectionRoot = null;
    target.tvCollectionPointName = null;
    target.tvCollectionPoint = null;
    target.tvRequestedForDate = null;
    target.llPreviousOrderFromRoot = null;
    target.tvPreviousOrderFrom = null;
    target.tvCannotRepeatOrder = null;
    target.llRequestedForDate = null;
    target.llDeliveryPolicy = null;
    target.tvDeliveryPolicyText = null;
    target.llTotalPaidRoot = null;
    target.llTotalRefundedRoot = null;
    target.recyclerViewDiscounts = null;
    target.divDriverTip = null;
    target.vgDriverTipPlaceholder = null;
    target.tvEstimatedDelay = null;
    target.llEstimatedDelay = null;
    target.tvTotalPaid = null;
    target.tvTotalRefunded = null;
    target.tvTotalCost = null;
    target.llLoyaltyPoints = null;
    target.llLoyaltyCost = null;
    target.tvLoyaltyCostName = null;
    target.tvLoyaltyCostAmount = null;
    target.tvPointsEarned = null;
    target.tvPointsCounter = null;
    target.divLoyaltyCost = null;
    target.divRepeatOrder = null;
    target.llOrderMessageRoot = null;
    target.tvOrderMessage = null;

    // Removing the listener cuts the path from the button back to the provider; the kept view
    // reference is then dropped too.
    viewBtRepeatOrder.setOnClickListener(null);
    viewBtRepeatOrder = null;
  }
}
