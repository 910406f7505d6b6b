/*
 * Shows the confirmation screen after an order is placed, summarising what the customer bought
 * before the shared basket is emptied. The bundle helpers store the requested time, date, table,
 * room and payment description as arguments, and onCreate reads them back once injection has run.
 * onViewCreated binds the views, fills each summary row from the injected basket, store cache and
 * orders cache, and then calls basket.clear(), so every basket read must come before that call.
 * onResume listens to the delivery location cache to show or hide the driver location button, and
 * back presses send the user to the basket fragment's history.
 */
package com.garrevio.whitelabel.fragments.ordercomplete;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.estimote.EstimoteWrapper;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.basket.BasketAdapter;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.DiscountsAdapter;
import com.garrevio.whitelabel.fragments.basket.DriverTipPresenter;
import com.garrevio.whitelabel.fragments.basket.SurchargesAdapter;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryStatus;
import com.garrevio.whitelabel.logic.usecases.orders.UCGetDriverLocationForOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.models.PaymentGatewaySurcharge;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketCoupon;
import com.garrevio.whitelabel.models.basket.BasketDiscount;
import com.garrevio.whitelabel.models.basket.DeliveryInformation;
import com.garrevio.whitelabel.models.basket.LoyaltyPoints;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.PlayStoreHelper;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.SegmentationAnalytics;
import com.garrevio.whitelabel.views.FacebookShareButton;
import com.garrevio.whitelabel.views.StyledButton;
import com.garrevio.whitelabel.views.TextViewStyled;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class OrderCompleteFragment extends FragmentBase {

	/**
	 * Argument keys: the two bundle builders below write them, and onCreate and
	 * invalidateExtraDetailsRoomLabel read them.
	 */
	private static final String ARG_ORDER_TIME = "orderTimePls";
	private static final String ARG_ORDER_DATE = "orderDatePls";
	private static final String ARG_ORDER_TABLE = "orderTablePls";
	private static final String ARG_ORDER_ROOM = "orderRoomPls";
	/**
	 * Joda's medium date style follows the default locale, so the shown requested date changes
	 * with the device language.
	 */
	private static final DateTimeFormatter formatForDate = DateTimeFormat.mediumDate();
	private static final String ARG_PAYMENT_METHOD_DESCRIPTION = "paymentMethodDescriptionPls";

	/**
	 * Filled once in onCreate from the arguments; null means the argument was absent, and
	 * onViewCreated uses that to hide the matching rows.
	 */
	private String requestedTime = null;
	private String requestedDate = null;
	private String requestedTable = null;

	@BindView(R.id.tvSubscriptionDetails) TextView tvSubscriptionDetails;
	@BindView(R.id.tvThanksForOrderHeader) TextView tvThanksForOrderHeader;
	@BindView(R.id.tvThanksForOrderSubheader) TextView tvThanksForOrderSubheader;
	@BindView(R.id.tvOrderSummaryHeader) TextView tvOrderSummaryHeader;
	@BindView(R.id.recyclerViewDiscounts) RecyclerView recyclerViewDiscounts;
	@BindView(R.id.btRateOurApp) StyledButton btRateOurApp;
	@BindView(R.id.tvPaymentMethodLabel) TextView tvPaymentMethodLabel;
	@BindView(R.id.llPaymentMethod) View llPaymentMethod;
	@BindView(R.id.tvPleaseDontKillApp) TextView tvPleaseDontKillApp;
	@BindView(R.id.tvPaymentMethodDescription) TextView tvPaymentMethodDescription;
	@BindView(R.id.llRequestedTime) View llRequestedTime;
	@BindView(R.id.llRequestedTable) View llRequestedTable;
	@BindView(R.id.tvRequestedTime) TextView tvRequestedTime;
	@BindView(R.id.tvRequestedTimeLabel) TextView tvRequestedTimeLabel;
	@BindView(R.id.tvRequestedTable) TextView tvRequestedTable;
	@BindView(R.id.tvRequestedTableLabel) TextView tvRequestedTableLabel;
	@BindView(R.id.tvDeliveryMessage) TextViewStyled tvDeliveryMessage;
	@BindView(R.id.facebookShareButton) FacebookShareButton facebookShareButton;
	@BindView(R.id.llMembersDiscountLayout) View llMembersDiscountLayout;
	@BindView(R.id.tvMembersDiscountCost) TextView tvMembersDiscountCost;
	@BindView(R.id.divCoupon) View couponDeductCostDivider;
	@BindView(R.id.llCouponLayout) View couponDeductCostRoot;
	@BindView(R.id.tvCouponName) TextView couponName;
	@BindView(R.id.tvCouponDeductCost) TextView couponDeductCost;
	@BindView(R.id.llDeliveryCostLayout) View deliveryCostRoot;
	@BindView(R.id.divDeliveryCost) View deliveryCostDivider;
	@BindView(R.id.tvDeliveryMethodCost) TextView deliveryMethodCost;
	@BindView(R.id.tvDeliveryMethodName) TextView deliveryMethodName;
	@BindView(R.id.tvCost) TextView bottomTotalCostView;
	@BindView(R.id.btnViewDriverLocation) StyledButton btnViewDriverLocation;
	/**
	 * These injected fields are only set after DI.getAppComponent().inject(this) in onCreate,
	 * which runs before onViewCreated reads any of them.
	 */
	@Inject UCGetDriverLocationForOrder ucGetDriverLocationForOrder;
	@Inject DeliveryLocationCache deliveryLocationCache;
	@Inject SegmentationAnalytics segmentationAnalytics;
	@Inject Analytics analytics;
	@Inject EstimoteWrapper estimoteWrapper;
	@Inject BusinessProfile businessProfile;
	@Inject Basket basket;
	@Inject OrdersCache ordersCache;
	@Inject StoreCache storeCache;
	@BindView(R.id.vgDriverTipPlaceholder) ViewGroup vgDriverTipPlaceholder;
	@Inject UCMyOrdersGet ucMyOrdersGet;
	/**
	 * Created anew on each onViewCreated and given the tip placeholder and its divider to manage.
	 */
	private DriverTipPresenter mDriverTipPresenter;
	private DiscountsAdapter discountsAdapter;
	@BindView(R.id.tvLoyaltyDeductionName) TextView tvLoyaltyDeductionName;
	@BindView(R.id.tvLoyaltyDeductionCost) TextView tvLoyaltyDeductionCost;
	@BindView(R.id.llLoyaltyDeduction) View llLoyaltyDeduction;
	@BindView(R.id.divLoyaltyDeduction) View divLoyaltyDeduction;
	@BindView(R.id.btnRemoveLoyalty) View btnRemoveLoyalty;
	@BindView(R.id.tvLoyaltyPointsEarned) TextView tvLoyaltyPointsEarned;
	@BindView(R.id.divMembersDiscount) View divMembersDiscount;
	@BindView(R.id.tvMembersDiscountName) TextView tvMembersDiscountName;
	@BindView(R.id.llReferFriendDiscountLayout) View llReferFriendDiscountLayout;
	@BindView(R.id.divReferFriendDiscount) View divReferFriendDiscount;
	@BindView(R.id.tvReferFriendDiscountName) TextView tvReferFriendDiscountName;
	@BindView(R.id.tvReferFriendDiscountCost) TextView tvReferFriendDiscountCost;
	@BindView(R.id.divDriverTip) View divDriverTip;
	@BindView(R.id.llTipJarContainer) LinearLayout llTipJarContainer;
	@BindView(R.id.tvTipJarText) TextViewStyled tvTipJarText;

	/**
	 * The order time is always stored, even when null, while date, table and room are stored only
	 * when non-null. For example, prepareBundle(0, t, null, "12", null) gives keys for the time
	 * and table only, so onCreate reads null for the date and room.
	 */
	public static Bundle prepareBundle(int tabIndex, String orderTime, String orderDate, String orderTable, String orderRoom) {
		Bundle bundle = createBaseArgs(tabIndex);
		bundle.putString(ARG_ORDER_TIME, orderTime);
		if(orderDate != null)
			bundle.putString(ARG_ORDER_DATE, orderDate);
		if(orderTable != null)
			bundle.putString(ARG_ORDER_TABLE, orderTable);
		if(orderRoom != null)
			bundle.putString(ARG_ORDER_ROOM, orderRoom);
		return bundle;
	}

	/**
	 * Read from ARG_PAYMENT_METHOD_DESCRIPTION in onCreate; an empty or null value hides the
	 * payment method row.
	 */
	private String paymentMethodDescription = null;

	/**
	 * The base tab arguments go in first and putAll then copies every key from args over them, so
	 * a key in args that matches a base key wins. The payment description goes in last, so it
	 * replaces any description already in args.
	 */
	public static Bundle fillBundle(Bundle args, int tabIndex, String paymentMethodDescription) {
		Bundle bundle = createBaseArgs(tabIndex);
		bundle.putAll(args);
		bundle.putString(ARG_PAYMENT_METHOD_DESCRIPTION, paymentMethodDescription);
		return bundle;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DI.getAppComponent().inject(this);

		// getArguments() is dereferenced without a null check, so the fragment must be created
		// with a bundle from prepareBundle or fillBundle.
		this.requestedTime = getArguments().getString(ARG_ORDER_TIME, null);
		this.requestedTable = getArguments().getString(ARG_ORDER_TABLE, null);

		String orderDate = getArguments().getString(ARG_ORDER_DATE, null);
		if (orderDate != null) {
			// new LocalDate(String) parses an ISO-style date string and throws on text it cannot
			// parse; the result is kept only as display text.
			requestedDate = formatForDate.print(new LocalDate(orderDate));
		}

		this.paymentMethodDescription = getArguments().getString(ARG_PAYMENT_METHOD_DESCRIPTION, null);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.order_complete_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Must run before any @BindView field is touched; every view access below depends on it.
		ButterKnife.bind(this, view);

		tvThanksForOrderHeader.setText(R.string.order_complete_thanks_for_order_header);
		tvThanksForOrderSubheader.setText(R.string.order_complete_thanks_for_order_subheader);
		tvOrderSummaryHeader.setText(R.string.order_complete_order_summary);
		btRateOurApp.setText(R.string.order_complete_button_rate_app);
		btnViewDriverLocation.setText(R.string.order_complete_button_view_driver_location);
		btnViewDriverLocation.setOnClickListener(view1 -> requestDriverLocationDialog());
		tvPleaseDontKillApp.setText(R.string.order_complete_do_not_kill_app);
		tvPaymentMethodLabel.setText(R.string.order_complete_payment_method);
		tvRequestedTimeLabel.setText(R.string.order_complete_requested_time);

		// The share button is only made visible here, so when the flag is off it keeps whatever
		// visibility the layout gives it.
		if(businessProfile.fbDisplayForOrderConfirmation) {
			facebookShareButton.setVisibility(View.VISIBLE);
			facebookShareButton.setActivityBase(getActivityBase());
		}

		// The adapters are built against the injected basket and update() is called now, while the
		// basket still holds the order, because the basket is cleared further down.
		BasketAdapter basketAdapter = setupRecyclerView(view.findViewById(R.id.recyclerView));
		basketAdapter.usePlainViewHolders();
		basketAdapter.setShowMissedMultiBuyDiscounts(false);
		basketAdapter.update();

		DiscountsAdapter discountsAdapter = setupRecyclerViewDiscounts(recyclerViewDiscounts);
		discountsAdapter.update();

		SurchargesAdapter surchargesAdapter = setupRecyclerViewSurcharges(view.findViewById(R.id.recyclerViewSurcharges));
		surchargesAdapter.orderCompleteMode();
		surchargesAdapter.update();

		// payment method
		if(paymentMethodDescription != null && !paymentMethodDescription.isEmpty()) {
			llPaymentMethod.setVisibility(View.VISIBLE);
			tvPaymentMethodDescription.setText(
					getString(R.string.order_complete_google_pay_label, paymentMethodDescription));
		} else {
			llPaymentMethod.setVisibility(View.GONE);
		}

		// Choice of requested time text: with showOrderDateOnly only the formatted date is shown;
		// otherwise a present date is joined to the time with a space, as "<date> <time>";
		// otherwise the time alone is shown. Without a requested time the whole row is hidden.
		if(requestedTime != null) {
			llRequestedTime.setVisibility(View.VISIBLE);
			if (businessProfile.showOrderDateOnly) {
				tvRequestedTime.setText(requestedDate);
			} else if(requestedDate != null) {
				tvRequestedTime.setText(requestedDate + " " + requestedTime);
			} else {
				tvRequestedTime.setText(requestedTime);
			}
		} else {
			llRequestedTime.setVisibility(View.GONE);
		}

		// The table label is always set, but its row only becomes visible when a table or room
		// argument exists.
		tvRequestedTableLabel.setText(getString(R.string.order_complete_requested_table,
				getString(businessProfile.getTableNamePerNameModel(true))));

		// A table order shows the table row in place of the requested time row, so this step must
		// follow the time row logic above.
		if(requestedTable != null) {
			llRequestedTime.setVisibility(View.GONE);
			llRequestedTable.setVisibility(View.VISIBLE);
			tvRequestedTable.setText(requestedTable);
		}

		// member's discount
		if(basket.membersDiscount > 0d) {
			llMembersDiscountLayout.setVisibility(View.VISIBLE);
			divMembersDiscount.setVisibility(View.VISIBLE);
			tvMembersDiscountCost.setText(getString(R.string.price_discount,
					PriceFormatter.format(basket.membersDiscount)));
			String membersDiscountName = getString(R.string.members_discount_default_label);;
			if (basket.membersDiscountDescription != null && !basket.membersDiscountDescription.isEmpty()) {
				membersDiscountName = basket.membersDiscountDescription;
			}
			tvMembersDiscountName.setText(membersDiscountName);
		} else {
			llMembersDiscountLayout.setVisibility(View.GONE);
			divMembersDiscount.setVisibility(View.GONE);
		}

		// delivery cost
		DeliveryInformation deliveryInformation = basket.deliveryInformation;
		if(deliveryInformation.deliveryCost > 0d && deliveryInformation.isForDelivery) {
			deliveryCostRoot.setVisibility(View.VISIBLE);
			deliveryCostDivider.setVisibility(View.VISIBLE);
			deliveryMethodName.setText(deliveryInformation.deliveryCost > 0 ? "Delivery" : "Free Delivery");
			deliveryMethodCost.setText(PriceFormatter.format(deliveryInformation.deliveryCost));
		}

		// For a collection order while the Estimote wrapper is running, its destruction is blocked
		// and the user is warned not to kill the app; every other case hides the warning.
		if(!deliveryInformation.isForDelivery && estimoteWrapper.isRunning()) {
			estimoteWrapper.destructionAllowed(false);
			tvPleaseDontKillApp.setVisibility(View.VISIBLE);
		} else
			tvPleaseDontKillApp.setVisibility(View.GONE);

		// The discount list is shown only for a non-null, non-empty discounts array; the adapter
		// is refreshed again on that path.
		BasketDiscount[] discounts = basket.discountsArray;
		if (discounts != null && discounts.length > 0) {
			recyclerViewDiscounts.setVisibility(View.VISIBLE);
			discountsAdapter.update();
		}
		else {
			recyclerViewDiscounts.setVisibility(View.GONE);
		}

		// Driver tips count as enabled only when a store is selected and that store allows them;
		// the presenter also gets whether the order is for delivery and the tip amount.
		final Store selectedStore = storeCache.getSelectedStore();
		mDriverTipPresenter = new DriverTipPresenter(getContext(), vgDriverTipPlaceholder, divDriverTip,false, false);
		mDriverTipPresenter.invalidate(selectedStore != null && selectedStore.driverTipsEnabled(), basket.deliveryInformation.isForDelivery, deliveryInformation.driverTip);

		// A coupon row is shown with its cost prefixed by "-" only when the basket has a coupon;
		// otherwise the layout default is left.
		BasketCoupon basketCoupon = basket.getBasketCoupon();
		if(basketCoupon != null) {
			couponDeductCostRoot.setVisibility(View.VISIBLE);
			couponDeductCostDivider.setVisibility(View.VISIBLE);
			couponName.setText(basketCoupon.name);
			final String deductCost = "-" + PriceFormatter.format(basketCoupon.deductCost);
			couponDeductCost.setText(deductCost);
		}

		// The shown total adds the payment gateway fee of the last order to the basket total, with
		// a missing surcharge counting as 0. For example, a basket total of 20.00 with a 0.50 fee
		// is shown as PriceFormatter's form of 20.50.
		PaymentGatewaySurcharge paymentGatewaySurcharge = ordersCache.lastOrderPaymentGatewaySurcharge;
		double paymentGatewayFee = 0d;
		if (paymentGatewaySurcharge != null) {
			paymentGatewayFee = paymentGatewaySurcharge.cost;
		}
		final double myTotalCost = basket.getTotalCost() + paymentGatewayFee;
		bottomTotalCostView.setText(PriceFormatter.format(myTotalCost));

		// The loyalty deduction row appears only when points were used. Its remove button is
		// hidden on this screen, so the deduction cannot be undone here.
		LoyaltyPoints loyaltyPoints = basket.loyaltyPoints;
		if (loyaltyPoints != null && loyaltyPoints.loyaltyPoints > 0) {
			llLoyaltyDeduction.setVisibility(View.VISIBLE);
			divLoyaltyDeduction.setVisibility(View.VISIBLE);
			btnRemoveLoyalty.setVisibility(View.GONE);

			// Name and point count, e.g. a points name "Stars" with 120 points gives "Stars
			// (120)".
			final String pointsToDeduct = String.format("%s (%s)", businessProfile.loyaltyPointsName, loyaltyPoints.loyaltyPoints);
			tvLoyaltyDeductionName.setText(pointsToDeduct);

			final String deductCost = "- " + PriceFormatter.format(loyaltyPoints.deductCost);
			tvLoyaltyDeductionCost.setText(deductCost);
		}
		else {
			llLoyaltyDeduction.setVisibility(View.GONE);
			divLoyaltyDeduction.setVisibility(View.GONE);
		}

		// The earned points line is only made visible when the orders cache reports more than zero
		// points.
		int pointsEarned = ordersCache.getPointsEarned();
		if (pointsEarned > 0) {
			tvLoyaltyPointsEarned.setText(businessProfile.loyaltyPointsName + " earned: " + pointsEarned);
			tvLoyaltyPointsEarned.setVisibility(View.VISIBLE);
		}

		//Refer to friend
		if(loyaltyPoints != null && loyaltyPoints.deductCost > 0 && loyaltyPoints.loyaltyReferRewardAccumulated > 0) {
			llReferFriendDiscountLayout.setVisibility(View.VISIBLE);
			divReferFriendDiscount.setVisibility(View.VISIBLE);

			String text = getString(R.string.loyalty_generic_name);
			if (loyaltyPoints.loyaltyPointsName != null) {
				text = loyaltyPoints.loyaltyPointsName;
			} else if (businessProfile.loyaltyPointsName != null) {
				text = businessProfile.loyaltyPointsName;
			}
			tvReferFriendDiscountName.setText(text);

			tvReferFriendDiscountCost.setText("- " + PriceFormatter.format(loyaltyPoints.deductCost));
		}

		else {
			llReferFriendDiscountLayout.setVisibility(View.GONE);
			divReferFriendDiscount.setVisibility(View.GONE);
		}

		// Everything that reads the basket for display must stay above basket.clear().
		// invalidateDeliveryMessage below still reads basket.deliveryInformation after the clear,
		// so moving reads past this line needs care.
		segmentationAnalytics.onOrderComplete();
		basket.clear(); // clear basket

		setToolbarTitle(getTabIndex(), getString(R.string.order_complete_toolbar_title));

		// Resets the scroll position to the top of the summary.
		view.scrollTo(0, 0);

		// These helpers run after the main rows so their visibility and text settings override
		// anything set above.
		invalidateDeliveryMessage();

		invalidateOrderSummaryHeaderForTipJar();

		invalidateScreenForSubscriptionOrderIfRequired();

		analytics.screenHit("Order Complete");

		// Runs last so a room argument overrides the time and table rows set earlier.
		invalidateExtraDetailsRoomLabel();
	}

	/**
	 * When a room was given, the time row is hidden and the table row is reused. A store selected
	 * for room ordering shows the room_cap string followed by ": " and the room; other stores
	 * format the table and room together into the charge-to-room string.
	 */
	private void invalidateExtraDetailsRoomLabel() {
		String orderRoom = getArguments().getString(ARG_ORDER_ROOM);
		if(orderRoom != null) {
			llRequestedTime.setVisibility(View.GONE);
			llRequestedTable.setVisibility(View.VISIBLE);
			if(storeCache.storeSelectedForRoomOrder()) {
				tvRequestedTableLabel.setText(getString(R.string.room_cap) + ": ");
				tvRequestedTable.setText(orderRoom);
			} else {
				tvRequestedTable.setText(getString(R.string.order_complete_charge_room, requestedTable, orderRoom));
			}
		}
	}

	/**
	 * Only businessId 267 gets the subscription headings in place of the thanks text set in
	 * onViewCreated; every other business hides the subscription details view.
	 */
	private void invalidateScreenForSubscriptionOrderIfRequired() {
		if(businessProfile.businessId == 267) {
			tvThanksForOrderHeader.setText("Subscription Order Complete");
			tvThanksForOrderSubheader.setText("Thanks for choosing to order with us.");
		} else {
			tvSubscriptionDetails.setVisibility(View.GONE);
		}
	}

	/**
	 * The tip jar shows only for businessId 181 or 409, with a selected store and a non-empty tip
	 * jar URL. The store name, or name + ".TipJar." when no tip jar name is set, is appended to
	 * the message and made bold. For example, the default 58-character message plus "Cafe.TipJar."
	 * (12 characters) gives a 70-character text with bold from index 58 to 70.
	 */
	private void invalidateOrderSummaryHeaderForTipJar() {
		Store selectedStore = storeCache.getSelectedStore();
		// tip jar is only offered for specific businesses
		if(selectedStore != null &&
				(businessProfile.businessId == 181 || businessProfile.businessId == 409) &&
				selectedStore.tipJarUrl != null &&
				!selectedStore.tipJarUrl.isEmpty()) {
			String name = selectedStore.tipJarStoreName == null ?
					selectedStore.name + ".TipJar." : selectedStore.tipJarStoreName;
			String text = (selectedStore.tipJarMessage == null ?
							"If you'd like to say thank you to our amazing team visit: " : selectedStore.tipJarMessage)
					+ name;
			int start = text.length() - name.length();
			SpannableStringBuilder str = new SpannableStringBuilder(text);
			str.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tvTipJarText.setText(str);

			llTipJarContainer.setVisibility(View.VISIBLE);
			// Tapping the container opens the tip jar URL through an ACTION_VIEW intent; the click
			// listener keeps the selectedStore read at the start of this method.
			llTipJarContainer.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(selectedStore.tipJarUrl))));
		} else {
			llTipJarContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * The store's delivery message appears only for delivery orders when a store is selected and
	 * its message is non-empty; otherwise the view is hidden.
	 */
	private void invalidateDeliveryMessage() {
		Store selectedStore = storeCache.getSelectedStore();
		if(selectedStore != null &&
				selectedStore.deliveryMessage != null
				&& !selectedStore.deliveryMessage.isEmpty() &&
				basket.deliveryInformation.isForDelivery) {
			tvDeliveryMessage.setText(selectedStore.deliveryMessage);
			tvDeliveryMessage.setVisibility(View.VISIBLE);
		} else {
			tvDeliveryMessage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The subscription is added to compositeSubscription and refreshes the button only when
		// the event equals 0. The direct call after it sets the button state at once instead of
		// waiting for the first event.
		compositeSubscription.add(deliveryLocationCache.obsOnMain().subscribe(event -> {
			if(event.equals(0))
				invalidateViewDriverLocationButton();
		}));

		invalidateViewDriverLocationButton();
	}

	/**
	 * The button is visible only while the delivery status is EN_ROUTE.
	 */
	private void invalidateViewDriverLocationButton() {
		DeliveryStatus deliveryStatus = deliveryLocationCache.getDeliveryStatus();
		btnViewDriverLocation.setVisibility(deliveryStatus == DeliveryStatus.EN_ROUTE ? View.VISIBLE : View.GONE);
	}

	/**
	 * Called by the button's click listener; the cache uses the given use case to fetch the driver
	 * location and show the dialog.
	 */
	public void requestDriverLocationDialog() {
		deliveryLocationCache.requestUpdatedDriverLocationDialog(ucGetDriverLocationForOrder);
	}

	/**
	 * On API 21 and above, nested scrolling is turned off so the list does not scroll on its own
	 * apart from its parent. The three setup methods differ only in the adapter they attach.
	 */
	private BasketAdapter setupRecyclerView(RecyclerView recyclerView) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Built over the injected basket, so it must be filled before basket.clear() runs in
		// onViewCreated.
		BasketAdapter adapter = new BasketAdapter(getContext(), basket, null);
		recyclerView.setAdapter(adapter);
		return adapter;
	}

	private SurchargesAdapter setupRecyclerViewSurcharges(RecyclerView recyclerView) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		SurchargesAdapter adapter = new SurchargesAdapter(null);
		recyclerView.setAdapter(adapter);
		return adapter;
	}

	private DiscountsAdapter setupRecyclerViewDiscounts(@NonNull RecyclerView recyclerView) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		DiscountsAdapter adapter = new DiscountsAdapter();
		recyclerView.setAdapter(adapter);
		return adapter;
	}

	@OnClick(R.id.btRateOurApp)
	void onRateOurApp() {
		PlayStoreHelper.openPlayStore(getContext());
	}

	/**
	 * Sends the user to BasketFragment's history and returns true to mark the back press as
	 * handled.
	 */
	@Override
	public boolean onBackPressed() {
		performUiEventToHistoryFrag(BasketFragment.class);
		return true;
	}

}
