/*
 * Fills a past-order details screen from one PastOrder and handles its repeat-order button.
 * initLayout must run first, once, with the inflated root view: it binds the views, injects the
 * shared caches and use case, and stores the activity context, the order and the success callback.
 * It then sets the text and visibility of the repeat controls, delivery or collection details,
 * driver tip, line items, surcharges, discounts, loyalty deductions and totals. The list setup
 * helpers build adapters, and getSpannedLabel with append strikes through prices of refunded
 * orders. Tapping repeat opens a dialog whose choice goes to postRepeatOrderRequest, which reads
 * the stored order and the injected basket and reports success through the stored callback.
 */
package com.garrevio.whitelabel.fragments.pastorders;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.basket.DriverTipPresenter;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersRepeatOrder;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.business.BusinessNameModel;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.orders.PastDelivery;
import com.garrevio.whitelabel.models.orders.PastLoyaltyReferReward;
import com.garrevio.whitelabel.models.orders.PastOrder;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.SpannableText;
import com.garrevio.whitelabel.views.DialogHelper;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import rx.functions.Action0;

public class PastOrderDetailsProvider
{
    //ACTIVITY
    private Context context;

    @Inject
    Analytics analytics;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    ProgressStack progressStack;

    @Inject
    StoreCache storeCache;

    @Inject
    UserDetailsCache userDetailsCache;

    @Inject
    OrdersCache ordersCache;

    @Inject
    Basket basket;

    @Inject
    UCMyOrdersRepeatOrder ucMyOrdersRepeatOrder;


    //INPUT FIELDS FOR ACTIONS
    private Action0 onRepeatOrderSuccess;
    /**
     * Kept from initLayout so the delivery cost label and the later repeat request can both see
     * the same order.
     */
    private PastOrder mPastOrder;
    private DriverTipPresenter mDriverTipPresenter;

    //VIEWS
    @BindView(R.id.btRepeatOrder)
    Button btRepeatOrder;

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    @BindView(R.id.tvOrderStatus)
    TextView tvOrderStatus;

    @BindView(R.id.tvTableLabel)
    TextView tvTableLabel;

    @BindView(R.id.llTableRoot)
    View llTableRoot;

    @BindView(R.id.tvTableName)
    TextView tvTableName;

    @BindView(R.id.tvDeliveryMethodName)
    TextView deliveryMethodName;

    @BindView(R.id.tvDeliveryMethodCost)
    TextView deliveryMethodCost;

    @BindView(R.id.llDeliveryCostLayout)
    View deliveryCostRoot;

    @BindView(R.id.tvDeliveryTitle)
    TextView tvDeliveryTitle;

    @BindView(R.id.tvDeliveryAddress)
    TextView tvDeliveryAddress;

    @BindView(R.id.divDeliveryCost)
    View deliveryCostDivider;

    @BindView(R.id.llCollectionRoot)
    View llCollectionRoot;

    @BindView(R.id.tvCollectionPointName)
    TextView tvCollectionPointName;

    @BindView(R.id.tvCollectionPoint)
    TextView tvCollectionPoint;

    @BindView(R.id.tvRequestedForDate)
    TextView tvRequestedForDate;

    @BindView(R.id.llPreviousOrderFromRoot)
    View llPreviousOrderFromRoot;

    @BindView(R.id.tvPreviousOrderFrom)
    TextView tvPreviousOrderFrom;

    @BindView(R.id.tvCannotRepeatOrder)
    TextView tvCannotRepeatOrder;

    @BindView(R.id.llRequestedForDate)
    View llRequestedForDate;

    @BindView(R.id.llDeliveryPolicy)
    View llDeliveryPolicy;

    @BindView(R.id.tvDeliveryPolicyText)
    TextView tvDeliveryPolicyText;

    @BindView(R.id.llTotalPaidRoot)
    LinearLayout llTotalPaidRoot;

    @BindView(R.id.llTotalRefundedRoot)
    LinearLayout llTotalRefundedRoot;

    @BindView(R.id.recyclerViewDiscounts)
    RecyclerView recyclerViewDiscounts;

    @BindView(R.id.divDriverTip)
    View divDriverTip;

    @BindView(R.id.vgDriverTipPlaceholder)
    ViewGroup vgDriverTipPlaceholder;

    @BindView(R.id.tvEstimatedDelay)
    TextView tvEstimatedDelay;

    @BindView(R.id.llEstimatedDelay)
    View llEstimatedDelay;

    @BindView(R.id.tvTotalPaid)            // id of total paid amount view
    TextView tvTotalPaid;

    @BindView(R.id.tvTotalRefunded)        // id of total refunded amount view
    TextView tvTotalRefunded;

    @BindView(R.id.tvTotalCost)
    TextView tvTotalCost;
    
    @BindView(R.id.llLoyaltyPoints)
    View llLoyaltyPoints;

    @BindView(R.id.llLoyaltyCost)
    View llLoyaltyCost;

    @BindView(R.id.tvLoyaltyCostName)
    TextView tvLoyaltyCostName;

    @BindView(R.id.tvLoyaltyCostAmount)
    TextView tvLoyaltyCostAmount;

    @BindView(R.id.tvPointsEarned)
    TextView tvPointsEarned;

    @BindView(R.id.tvPointsCounter)
    TextView tvPointsCounter;

    @BindView(R.id.divLoyaltyCost)
    View divLoyaltyCost;

    @BindView(R.id.divRepeatOrder)
    View divRepeatOrder;

    @BindView(R.id.llOrderMessageRoot)
    LinearLayout llOrderMessageRoot;

    @BindView(R.id.tvOrderMessage)
    TextView tvOrderMessage;

    /**
     * Every bound view and injected field is null until the first two calls below, so they must
     * come before any view or cache is touched. When repeatsAllowed is false all repeat controls
     * and their divider are hidden, whatever the store is.
     */
    public void initLayout(ActivityBase activity, View rootView, PastOrder order, boolean repeatsAllowed, Action0 repeatOrderSuccess)
    {
        //BUTTERKNIFE
        ButterKnife.bind(this, rootView);

        //DI
        DI.getAppComponent().inject(this);

        // Must be assigned before setupRecyclerView, because that helper builds its layout manager
        // and adapter from this context.
        context = activity;
        this.onRepeatOrderSuccess = repeatOrderSuccess;
        mPastOrder = order;

        PastOrderLineAdapter lineItemsAdapter = setupRecyclerView(((RecyclerView)rootView.findViewById(R.id.recyclerView)));

        //LOGIC
        if (repeatsAllowed == true)
        {
            // When menu groups are off, the repeat button, previous-store row and cannot-repeat
            // text keep whatever visibility the layout gave them.
            if (businessProfile.useMenuGroups == true)
            {
                //if not on the order's store - show can't repeat bar
                final Store selectedStore = storeCache.getSelectedStore();
                // An order can only be repeated from a store sharing its menu group; a null
                // selected store counts as a match, so the button is shown.
                if ((selectedStore != null) && (order.menuGroupId != selectedStore.menuGroupId))
                {
                    btRepeatOrder.setVisibility(View.GONE);
                    llPreviousOrderFromRoot.setVisibility(View.VISIBLE);
                    tvCannotRepeatOrder.setVisibility(View.VISIBLE);

                    tvCannotRepeatOrder.setText(context.getString(R.string.past_cannot_repeat_label, context.getString(businessProfile.getStoreNamePerNameModel(false))));

                    // Falls back to "UNKNOWN" when the order has no store name; a postcode is
                    // appended only after a name, giving e.g. "High Street, AB1 2CD".
                    String storeInfo = "UNKNOWN";
                    if (order.storeName != null)
                    {
                        storeInfo = order.storeName;
                        if (order.storePostcode != null)
                            storeInfo += ", " + order.storePostcode;
                    }

                    tvPreviousOrderFrom.setText(storeInfo);
                }
                else
                {
                    btRepeatOrder.setVisibility(View.VISIBLE);
                    llPreviousOrderFromRoot.setVisibility(View.GONE);
                    tvCannotRepeatOrder.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            btRepeatOrder.setVisibility(View.GONE);
            llPreviousOrderFromRoot.setVisibility(View.GONE);
            tvCannotRepeatOrder.setVisibility(View.GONE);
            divRepeatOrder.setVisibility(View.GONE);
        }

        btRepeatOrder.setText(R.string.past_order_fragment_button_repeat_order);

        tvOrderNo.setText(String.valueOf(order.businessOrderId));
        tvOrderStatus.setText(order.status);
        tvTableLabel.setText(context.getString(R.string.past_order_repeat_to_table, context.getString(businessProfile.getTableNamePerNameModel(true))));


        PastDelivery delivery = order.delivery;
        if (delivery != null)
        {
            deliveryCostRoot.setVisibility(View.VISIBLE);
            deliveryCostDivider.setVisibility(View.VISIBLE);

            // Label priority: a non-empty custom delivery name wins, else "Collection" for
            // collection orders, else "Delivery".
            String deliveryMethodStr = "Delivery";
            if ((delivery.name != null) && (delivery.name.length() > 0))
                deliveryMethodStr = delivery.name; //put custom delivery method here
            else
            {
                if (delivery.isCollection == true)
                    deliveryMethodStr = "Collection";
            }

            String requestedTime = delivery.requestedTime;

            String finalMethodString;
            // With showOrderDateOnly set the requested time is left out, e.g. "Collection (High
            // Street)" instead of "Collection (12:30, High Street)". Collection orders show the
            // store name, deliveries the city.
            if (businessProfile.showOrderDateOnly == true)
            {
                //name (city or store name)
                finalMethodString = String.format("%s (%s)", deliveryMethodStr, delivery.isCollection == true ? order.storeName : delivery.city);
            }
            else
            {
                //name (time, city or store name)
                finalMethodString = String.format("%s (%s, %s)", deliveryMethodStr, requestedTime, delivery.isCollection == true ? order.storeName : delivery.city);
            }

            deliveryMethodName.setText(finalMethodString);

            double deliveryCost = delivery.cost;
            String deliveryCostStr = "";

            // An exact zero cost shows "FREE" and is never struck through; a positive cost on a
            // refunded order is shown with a strikethrough, e.g. 2.50 becomes a crossed-out
            // formatted price.
            if (deliveryCost == 0)
                deliveryCostStr = "FREE";
            else
                deliveryCostStr = PriceFormatter.format(deliveryCost);

            deliveryMethodCost.setText(getSpannedLabel(deliveryCostStr, mPastOrder.isOrderRefunded() && deliveryCost > 0));

            if (delivery.isCollection == false)
            {
                // Builds one line per present part: name, address lines, city, postcode. Null or
                // empty parts are skipped by addStringIfItExists, so no blank lines appear.
                String deliveryAddressStr = addStringIfItExists(delivery.firstName + " " + delivery.lastName, delivery.address1);
                deliveryAddressStr = addStringIfItExists(deliveryAddressStr, delivery.address2);
                deliveryAddressStr = addStringIfItExists(deliveryAddressStr, delivery.city);
                deliveryAddressStr = addStringIfItExists(deliveryAddressStr, delivery.postcode);

                tvDeliveryAddress.setVisibility(View.VISIBLE);
                tvDeliveryAddress.setText(deliveryAddressStr);
                tvDeliveryTitle.setVisibility(View.VISIBLE);
            }
            else
            {
                llCollectionRoot.setVisibility(View.VISIBLE);

                tvCollectionPointName.setText(order.storeName);

                // A non-null table name marks a table-service order, which shows the table row and
                // a serving-store label instead of the collection-point label.
                final boolean tableOrder = delivery.tableName != null;

                if (tableOrder == true)
                {
                    llTableRoot.setVisibility(View.VISIBLE);
                    tvTableName.setText(delivery.tableName);

                    String coveringStoreStr = context.getString(R.string.past_order_serving_store_prefix, context.getString(businessProfile.getStoreNamePerNameModel(true)));
                    tvCollectionPoint.setText(coveringStoreStr);
                }
                else
                {
                    //STORE x | COLLECTION POINT x
                    String leftText = businessProfile.businessNameModel == BusinessNameModel.COLLECTION_POINT ? context.getString(R.string.past_collection_collection_point) : context.getString(R.string.past_collection_label, context.getString(businessProfile.getStoreNamePerNameModel(true)));

                    tvCollectionPoint.setText(leftText);
                }
            }

            // A delivery policy replaces the requested date: the date row is shown only with a
            // real date, meaning not null and not the all-zero "0000-00-00" form, and no policy
            // text. The date string is parsed by Joda's LocalDate and printed in the medium date
            // style.
            final boolean orderHasPolicy = order.delivery != null && order.delivery.deliveryPolicyText != null;

            //Hide requested delivery date when there is a policy
            if (delivery.requestedDate != null && !delivery.requestedDate.equals("0000-00-00") && !orderHasPolicy)
            {
                llRequestedForDate.setVisibility(View.VISIBLE);

                LocalDate requestDate = new LocalDate(delivery.requestedDate);
                tvRequestedForDate.setText(DateTimeFormat.mediumDate().print(requestDate));
            }
            else
                llRequestedForDate.setVisibility(View.GONE);

            if (orderHasPolicy)
            {
                llDeliveryPolicy.setVisibility(View.VISIBLE);
                tvDeliveryPolicyText.setText(order.delivery.deliveryPolicyText);
            }
            else
                llDeliveryPolicy.setVisibility(View.GONE);
        }

        final boolean refunded = order.isOrderRefunded();
        // With no delivery block the tip is treated as 0 and the order as not for delivery, so the
        // presenter gets false for both flags.
        final double driverTip = delivery != null ? delivery.driverTip : 0;
        final boolean forDelivery = delivery != null && !delivery.isCollection;

        mDriverTipPresenter = new DriverTipPresenter(context, vgDriverTipPlaceholder, divDriverTip, false, refunded);
        mDriverTipPresenter.invalidate(driverTip > 0 && forDelivery, forDelivery, driverTip);

        // The delay text is cleared as well as hidden so no stale text remains when the row is
        // empty.
        if (order.orderTimeDelay != null && !order.orderTimeDelay.isEmpty())
        {
            llEstimatedDelay.setVisibility(View.VISIBLE);
            tvEstimatedDelay.setText(order.orderTimeDelay);
        }
        else
        {
            llEstimatedDelay.setVisibility(View.GONE);
            tvEstimatedDelay.setText("");
        }

        //SET ADAPTER
        lineItemsAdapter.setContent(order);

        // The surcharges list is only made visible and filled when the order carries surcharges;
        // otherwise it keeps its layout visibility.
        if (order.surcharges != null)
        {
            RecyclerView rvSurcharges = ((RecyclerView)(rootView.findViewById(R.id.recyclerViewSurcharges)));
            rvSurcharges.setVisibility(View.VISIBLE);

            SurchargesAdapter surchargesAdapter = setupRecyclerViewSurcharges(rvSurcharges);
            surchargesAdapter.pastOrderMode(order.surcharges);
        }

        // Both a null and an empty discounts array hide the list, so no empty list is drawn.
        if ((order.pastOrderDiscounts == null) || (order.pastOrderDiscounts.length == 0))
            recyclerViewDiscounts.setVisibility(View.GONE);
        else
        {
            recyclerViewDiscounts.setVisibility(View.VISIBLE);
            PastOrderDiscountsAdapter pastOrderDiscountsAdapter = setupRecyclerViewDiscounts(this.recyclerViewDiscounts);
            pastOrderDiscountsAdapter.update(order);
        }

        //Loyalty points
        if (order.pastLoyaltyPoints != null)
        {
            // The loyalty views are only ever made visible here, never hidden, so their default
            // comes from the layout.
            if (order.pastLoyaltyPoints.pointsEarned > 0)
            {
                llLoyaltyPoints.setVisibility(View.VISIBLE);

                tvPointsEarned.setText(businessProfile.loyaltyPointsName + " earned:");
                tvPointsCounter.setText(String.valueOf(order.pastLoyaltyPoints.pointsEarned));
            }

            if (order.pastLoyaltyPoints.deductCost > 0)
            {
                llLoyaltyCost.setVisibility(View.VISIBLE);
                tvLoyaltyCostName.setText(businessProfile.loyaltyPointsName + " (" + order.pastLoyaltyPoints.pointsRedeemed + ")");
                tvLoyaltyCostAmount.setText("- " + PriceFormatter.format(order.pastLoyaltyPoints.deductCost));
                divLoyaltyCost.setVisibility(View.VISIBLE);
            }
        }

        //Loyalty orders
        if (order.pastLoyaltyOrders != null)
        {
            // Runs after the loyalty-points block and writes the same views, so when an order has
            // both kinds its earned and deducted values replace the earlier ones.
            if (order.pastLoyaltyOrders.pointsEarned > 0)
            {
                llLoyaltyPoints.setVisibility(View.VISIBLE);

                tvPointsEarned.setText(businessProfile.loyaltyPointsName + " earned:");
                tvPointsCounter.setText(String.valueOf(order.pastLoyaltyOrders.pointsEarned));
            }

            if (order.pastLoyaltyOrders.deductCost > 0)
            {
                llLoyaltyCost.setVisibility(View.VISIBLE);
                tvLoyaltyCostName.setText(businessProfile.loyaltyPointsName + " (" + order.pastLoyaltyOrders.pointsUsed + ")");
                tvLoyaltyCostAmount.setText("- " + PriceFormatter.format(order.pastLoyaltyOrders.deductCost));
                divLoyaltyCost.setVisibility(View.VISIBLE);
            }
        }

        // A referral reward, when present with a positive deduction, overwrites the loyalty cost
        // label and amount set above. The generic loyalty name is used when the business has no
        // custom points name.
        PastLoyaltyReferReward userReward = order.pastLoyaltyReferReward;
        if ((userReward != null) && (userReward.deductCost > 0))
        {
            String referCardName;
            if (businessProfile.loyaltyPointsName == null)
                referCardName = rootView.getResources().getString(R.string.loyalty_generic_name);
            else
                referCardName = businessProfile.loyaltyPointsName;

            llLoyaltyCost.setVisibility(View.VISIBLE);
            tvLoyaltyCostName.setText(referCardName);
            tvLoyaltyCostAmount.setText("- " + PriceFormatter.format(userReward.deductCost));
            divLoyaltyCost.setVisibility(View.VISIBLE);
        }

        // A zero total shows the "free" string without a strikethrough; any other total is struck
        // through when the whole order was refunded.
        if (order.getTotalCost() == 0f)
            tvTotalCost.setText(R.string.price_free);
        else
            tvTotalCost.setText(getSpannedLabel(PriceFormatter.format(order.getTotalCost()), refunded));

        // A full refund shows the whole total as refunded and 0 as paid. Item-level refunds show
        // paid as total minus refunded items, e.g. total 20.00 with 5.00 refunded shows 5.00
        // refunded and 15.00 paid. With neither, both rows are hidden.
        if (refunded == true)
        {
            llTotalRefundedRoot.setVisibility(View.VISIBLE);
            llTotalPaidRoot.setVisibility(View.VISIBLE);
            tvTotalRefunded.setText(PriceFormatter.format(order.getTotalCost()));
            tvTotalPaid.setText(PriceFormatter.format(0.0));
        }
        else if (order.anyItemRefundsApplied() == true)
        {
            llTotalRefundedRoot.setVisibility(View.VISIBLE);
            llTotalPaidRoot.setVisibility(View.VISIBLE);
            tvTotalRefunded.setText(PriceFormatter.format(order.getTotalRefundFromItems()));
            tvTotalPaid.setText(PriceFormatter.format(order.getTotalCost() - order.getTotalRefundFromItems()));
        }
        else
        {
            llTotalRefundedRoot.setVisibility(View.GONE);
            llTotalPaidRoot.setVisibility(View.GONE);
        }

        if (order.orderMessage == null || order.orderMessage.isEmpty())
        {
            llOrderMessageRoot.setVisibility(View.GONE);
            tvOrderMessage.setText("");
        }
        else
        {
            llOrderMessageRoot.setVisibility(View.VISIBLE);
            tvOrderMessage.setText(order.orderMessage);
        }
    }

    /**
     * Appends otherStr on a new line only when it is non-null and non-empty, e.g. ("Jo Smith", "1
     * High St") gives "Jo Smith\n1 High St" while ("Jo Smith", "") returns "Jo Smith" unchanged.
     */
    private String addStringIfItExists(String currentStr, String otherStr)
    {
        if ((otherStr != null) && (otherStr.length() > 0))
        {
            String changeStr = "\n" + otherStr;

            return currentStr + changeStr;
        }
        else
            return currentStr;
    }

    /**
     * Turning off nested scrolling lets the enclosing scroll container do the scrolling; the call
     * is guarded because setNestedScrollingEnabled exists on View only from API 21. The three
     * setup helpers differ only in the adapter they attach.
     */
    private PastOrderLineAdapter setupRecyclerView(RecyclerView v)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            v.setNestedScrollingEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        v.setLayoutManager(llm);

        PastOrderLineAdapter mAdapter = new PastOrderLineAdapter(context);

        v.setAdapter(mAdapter);

        return mAdapter;
    }

    private PastOrderDiscountsAdapter setupRecyclerViewDiscounts(RecyclerView v)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            v.setNestedScrollingEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        v.setLayoutManager(llm);

        PastOrderDiscountsAdapter pastOrderDiscountsAdapter = new PastOrderDiscountsAdapter();

        v.setAdapter(pastOrderDiscountsAdapter);

        return pastOrderDiscountsAdapter;
    }

    private SurchargesAdapter setupRecyclerViewSurcharges(RecyclerView v)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            v.setNestedScrollingEnabled(false);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        v.setLayoutManager(llm);

        SurchargesAdapter mAdapter = new SurchargesAdapter(null);

        v.setAdapter(mAdapter);

        return mAdapter;
    }

    //UI
    @OnClick(R.id.btRepeatOrder)
    void onRepeatOrderTapped()
    {
        // The positive button clears the basket before adding the past order's items and the
        // negative one merges them; both dismiss the dialog before sending the request.
        MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(context);
        builder.title(R.string.past_order_repeat_dialog_title);
        builder.content(R.string.past_order_repeat_dialog_body);
        builder.positiveText(R.string.past_order_repeat_dialog_clear);
        builder.onPositive((dialog, which) ->
        {
            dialog.dismiss();
            postRepeatOrderRequest(true);
        });

        builder.negativeText(R.string.past_order_repeat_dialog_merge);
        builder.onNegative((dialog, which) ->
        {
            dialog.dismiss();
            postRepeatOrderRequest(false);
        });

        builder.show();

        // Logged when the dialog opens, whichever button is then chosen, including none.
        analytics.actionHit("repeat_order");
    }

    /**
     * Builds the request from the stored order, the caller's clear choice and the current basket's
     * delivery mode, not the mode of the past order.
     */
    private void postRepeatOrderRequest(boolean shouldClearBasket)
    {
        UCMyOrdersRepeatOrder.Request request = new UCMyOrdersRepeatOrder.Request();
        request.clearBasket = shouldClearBasket;
        request.delivery = basket.deliveryInformation.isForDelivery;
        request.pastOrder = mPastOrder;

        // The "basket" key ties this progress entry to its removal; both callbacks below remove
        // it, so it is cleared whichever of them runs.
        progressStack.add(R.string.progress_basket_change, "basket");
        ucMyOrdersRepeatOrder.requestAsync(request).subscribe(result ->
        {
            progressStack.remove("basket");
            // The success callback fires only for a true result and only if initLayout was given a
            // non-null callback.
            if ((result == true) && (onRepeatOrderSuccess != null))
                onRepeatOrderSuccess.call();
        }, true, () -> progressStack.remove("basket"));
    }

    /**
     * Wraps text in a new builder so a refunded label is struck through across its whole length,
     * e.g. "5.00" gets a strikethrough from 0 to 4.
     */
    private SpannableStringBuilder getSpannedLabel(String text, boolean isRefunded)
    {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder = append(stringBuilder, new SpannableText(text, isRefunded == true ? SpannableText.Type.REMOVED_STANDARD_LABEL : SpannableText.Type.STANDARD_LABEL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    private SpannableStringBuilder append(final SpannableStringBuilder sb, final SpannableText text, final int flags)
    {
        // The start position is taken before appending so the span covers only the newly added
        // text, not anything already in the builder.
        final int pos = sb.length();
        sb.append(text.getLabel());
        switch (text.getType())
        {
            case STANDARD_LABEL:
                break;
            case REMOVED_STANDARD_LABEL:
                // Exclusive-exclusive flags keep text appended later from inheriting the
                // strikethrough.
                sb.setSpan(new StrikethroughSpan(), pos, sb.length(), flags);
                break;
        }
        return sb;
    }
}
