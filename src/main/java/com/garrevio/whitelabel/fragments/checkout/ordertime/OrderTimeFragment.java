/*
 * Drives the checkout step where the customer picks an order date and time, adds a note and
 * chooses how to pay. The date and time pickers are handed to a DateAndTimePresenter, and
 * onViewCreated decides which payment buttons show, based on the basket total, the store flags and
 * the order method. It also prepares the Google Pay client and checks whether Google Pay is
 * available. Every pay button goes through continueWithOrder for validation, then
 * startCreateOrderRequest, which may first re-check a loyalty redemption, and then
 * sendCreateOrderRequest. That method builds the create-order payload, stores selectedGateway and
 * completeFragArgs, and on success moves to a card, hosted-page, Google Pay or order-complete
 * screen. Google Pay and Square card-entry results return through onActivityResult and are
 * confirmed with a verify-payment call against ordersCache.freshOrderId.
 */
package com.garrevio.whitelabel.fragments.checkout.ordertime;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.CardInfo;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.android.material.snackbar.Snackbar;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.KeyboardHider;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.basket.PickTableFilterableAdapter;
import com.garrevio.whitelabel.fragments.checkout.SelectPaymentCardFragment;
import com.garrevio.whitelabel.fragments.checkout.UserDetailsFragment;
import com.garrevio.whitelabel.fragments.checkout.WebViewWrappedPaymentGateways;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.realex.RealexHPPFragment;
import com.garrevio.whitelabel.fragments.stripe.CardPaymentCheckoutFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.get_rooms.UCGetStoreRooms;
import com.garrevio.whitelabel.logic.usecases.orders.UCCreateSourceOrder;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.models.GooglePayButtonStyle;
import com.garrevio.whitelabel.models.GooglePayGateway;
import com.garrevio.whitelabel.models.OrderMethod;
import com.garrevio.whitelabel.models.PaymentCardSaving;
import com.garrevio.whitelabel.models.PaymentGateway;
import com.garrevio.whitelabel.models.appstyle.AppStyle;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketItem;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.basket.LoyaltyPoints;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.business.StoreTimeSegment;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.payments.RealexCard;
import com.garrevio.whitelabel.models.payments.SquareCard;
import com.garrevio.whitelabel.models.payments.StripeCard;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.Util;
import com.garrevio.whitelabel.views.DialogHelper;
import com.garrevio.whitelabel.views.EditTextSimple;
import com.garrevio.whitelabel.views.ImageViewStyled;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import sqip.CardEntry;
import sqip.InAppPaymentsSdk;

import timber.log.Timber;

/**
 * The fragment's view fields are filled by ButterKnife and its services by DI inside
 * onViewCreated, so neither group is usable before that method runs; the public getters further
 * down expose the picker views to the DateAndTimePresenter that receives this fragment.
 */
public final class OrderTimeFragment extends FragmentBase {

    /**
     * Request code passed to AutoResolveHelper when opening the Google Pay sheet; onActivityResult
     * compares against it to send Google Pay results to onGooglePayActivityResult, and every other
     * request code is handled as a Square card-entry result.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE_GOOGLE_PAY = 2;

    @BindView(R.id.tvDeliveryMessage)
    TextViewStyled tvDeliveryMessage;
    @BindView(R.id.bPayWithStripe)
    Button stripeButton;
    @BindView(R.id.bPayPal)
    Button paypalButton;
    @BindView(R.id.bPayWithWiPay)
    Button wiPayButton;
    @BindView(R.id.bPayWithRealex)
    Button realexButton;
    @BindView(R.id.bPayWithSquare)
    Button squareButton;
    @BindView(R.id.bPayCash)
    Button cashButton;
    @BindView(R.id.bPayLoyaltyPoints)
    Button bPayLoyaltyPoints;
    @BindView(R.id.bChargeRoom)
    Button chargeRoomBtn;
    @BindView(R.id.etAdditionalInformation)
    EditTextSimple etAdditionalInformation;
    @BindView(R.id.llPaypalImages)
    View llPaypalImages;
    @BindView(R.id.viewDeliveryMessageSpacing)
    View viewDeliveryMessageSpacing;

    @BindView(R.id.tvSelectedDate)
    TextView tvSelectedDate;
    @BindView(R.id.tvSelectTime)
    TextView tvSelectTime;
    @BindView(R.id.llDatePicker)
    View llDatePicker;
    @BindView(R.id.divDatePicker)
    View divDatePicker;
    @BindView(R.id.llTimePeriod)
    View llTimePeriod;
    @BindView(R.id.llTopTotalCostContainer)
    RelativeLayout llTopTotalCostContainer;
    @BindView(R.id.ivDatePickerArrow)
    ImageViewStyled ivDatePickerArrow;
    @BindView(R.id.ivTimePickerArrow)
    ImageViewStyled ivTimePickerArrow;
    @BindView(R.id.llTimeAndDatePickers)
    View llTimeAndDatePickers;
    @BindView(R.id.divAdditionalInfo)
    View divAdditionalInfo;
    @BindView(R.id.llProgressBarContainer)
    View llProgressBarContainer;
    @BindView(R.id.llDateProgressBarContainer)
    View llDateProgressBarContainer;
    @BindView(R.id.tvTimePeriod)
    TextView tvTimePeriod;
    @BindView(R.id.llAllowSubstitutions)
    LinearLayout llAllowSubstitutions;
    @BindView(R.id.cbAllowSubstitutions)
    CheckBox cbAllowSubstitutions;
    @BindView(R.id.tvAllowSubstitutions)
    TextView tvAllowSubstitutions;
    @BindView(R.id.googlePayButtonRoot)
    FrameLayout googlePayButtonRoot;
    @BindView(R.id.ivGooglePayIcon)
    ImageView ivGooglePayIcon;
    @BindView(R.id.llButtonLayout)
    LinearLayout llButtonLayout;
    /**
     * Not bound by ButterKnife: it is looked up inside the Google Pay layout inflated in
     * onViewCreated, so it stays null until then and setGooglePayViewsVisibility depends on that
     * lookup having happened.
     */
    View bGooglePay;
    /**
     * Created in onViewCreated only when a selected store exists; continueWithOrder and
     * sendCreateOrderRequest read the chosen time, date, asap flag and labels from it.
     */
    private DateAndTimePresenter dateAndTimePresenter;
    /**
     * Snapshot of the selected store taken in onViewCreated and used by the payment and Google Pay
     * code, while several helpers re-read storeCache.getSelectedStore() directly.
     */
    private Store store;
    /**
     * Copied from the basket's delivery information in onViewCreated, before setupPaymentOptions,
     * which uses it to decide whether cash is offered.
     */
    private boolean isForDelivery = false;

    @BindView(R.id.tvTotalCost)
    TextView topTotalCostView;
    @BindView(R.id.tvItemCount)
    TextView topTotalItemCountView;

    //select payment buttons
    @BindView(R.id.acceptedCardsImagesRoot)
    View acceptedCardsImagesRoot;
    @BindView(R.id.acceptedCardsLayoutRoot)
    View acceptedCardsLayoutRoot;
    @Inject
    ProgressStack progressStack;
    @Inject
    StyleConstants styleConstants;
    @Inject
    Analytics analytics;
    @Inject
    UserDetailsCache userDetailsCache;
    @Inject
    StoreCache storeCache;
    @Inject
    BasketUserDetailsCache basketUserDetailsCache;
    @Inject
    AppStyle appStyle;
    @Inject
    UCCreateSourceOrder ucCreateSourceOrder;
    @Inject
    UCOrderVerifyPayment ucOrderVerifyPayment;
    @Inject
    Basket basket;
    @Inject
    UCGetStoreRooms ucGetStoreRooms;
    @Inject
    BusinessProfile businessProfile;
    @Inject
    UCBasketGet ucBasketGet;
    @Inject
    OrdersCache ordersCache;
    @Inject
    Constants constants;
    @BindView(R.id.llSubscriptionContainer)
    LinearLayout llSubscriptionContainer;
    @BindView(R.id.rvSubscriptionItems)
    RecyclerView rvSubscriptionItems;
    @BindView(R.id.vgSubscriptionInfoRoot)
    ViewGroup vgSubscriptionInfoRoot;
    @BindView(R.id.tvSubscriptionInfoContent)
    TextView tvSubscriptionInfoContent;
    @BindView(R.id.tvSubscriptionInfoHeader)
    TextView tvSubscriptionInfoHeader;
    /**
     * Built in onViewCreated with a test or production environment depending on the store;
     * isReadyToPay and continueToGooglePay both go through it.
     */
    private PaymentsClient mPaymentsClient;
    /**
     * Written at the start of sendCreateOrderRequest and read in that request's response callback
     * to pick the next screen, so it always reflects the most recent create-order attempt.
     */
    private PaymentGateway selectedGateway;
    /**
     * Arguments for OrderCompleteFragment, built in sendCreateOrderRequest before the network call
     * and then handed on to every gateway screen through their fillBundle methods; the Google Pay
     * result may add the card description to it. Null until the first create-order attempt.
     */
    private Bundle completeFragArgs = null;
    private OrderTimeModel orderTimeModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.checkout_order_time, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding must come first: every @BindView field is null until this call, and the lines
        // below touch those views.
        ButterKnife.bind(this, view);
        // Fills the @Inject fields; the following steps read styleConstants, basket,
        // businessProfile and storeCache, so injection has to happen before them.
        DI.getAppComponent().inject(this);

        // These labels are only defaults: updateTotalCostViews, setupPaymentOptions,
        // checkSurcharges and the business-specific checks below may replace them, and
        // bPayLoyaltyPoints keeps the cash label until the free-basket branch of
        // setupPaymentOptions relabels it.
        stripeButton.setText(R.string.select_time_fragment_button_card);
        paypalButton.setText(R.string.select_time_fragment_button_paypal);
        realexButton.setText(R.string.select_time_fragment_button_card);
        squareButton.setText(R.string.select_time_fragment_button_card);
        cashButton.setText(R.string.select_time_fragment_button_cash);
        chargeRoomBtn.setText(R.string.select_time_fragment_button_charge_to_room);
        wiPayButton.setText(R.string.select_time_fragment_button_wipay);
        bPayLoyaltyPoints.setText(R.string.select_time_fragment_button_cash);
        ivDatePickerArrow.setCustomIcon(R.drawable.vector_down_arrow, true);
        ivTimePickerArrow.setCustomIcon(R.drawable.vector_down_arrow, true);
        new KeyboardHider(getContext()).setupKeyboardHidingFor(etAdditionalInformation);

        // The substitutions box starts ticked, and its row is shown only if some basket item
        // allows substitution; sendCreateOrderRequest sends isChecked() either way, so a hidden
        // row still sends true.
        MDTintHelper.setTint(cbAllowSubstitutions, styleConstants.COLOR_BASE_LIGHTER.get());
        cbAllowSubstitutions.setChecked(true);
        llAllowSubstitutions.setVisibility(basket.anyItemsWithPossibleSubstitution() ? View.VISIBLE : View.GONE);

        // A non-empty business-wide label replaces the built-in substitutions text; null or empty
        // falls back to the string resource.
        if (businessProfile.globalSubstitutionOptionText != null && !businessProfile.globalSubstitutionOptionText.isEmpty()) {
            tvAllowSubstitutions.setText(businessProfile.globalSubstitutionOptionText);
        } else {
            tvAllowSubstitutions.setText(R.string.select_time_allow_substitutions);
        }

        store = storeCache.getSelectedStore();
        // Without a selected store the method stops here, so the presenter, the payments client
        // and the Google Pay button are never set up and the payment buttons keep their layout
        // visibility.
        if (store == null) {
            Timber.e(new IllegalStateException("no selectedStore in OrderTimeFragment!"));
            return;
        }

        isForDelivery = basket.deliveryInformation.isForDelivery;
        // The presenter receives this fragment, the store and the delivery flag, plus a callback
        // that returns the user to the basket screen.
        dateAndTimePresenter = new DateAndTimePresenter(this, store, isForDelivery, this::goBackToBasketScreen);

        setupPaymentOptions(businessProfile, store);

        View googlePayButton;
        // The white, shadowless Google Pay layout is used only when the style string parses to
        // GooglePayButtonStyle.white; a null string, an unrecognised value or any other style all
        // give the black layout.
        if (businessProfile.appleAndGooglePayButtonStyle != null) {
            GooglePayButtonStyle googlePayButtonStyle = GooglePayButtonStyle.fromString(businessProfile.appleAndGooglePayButtonStyle);
            if (googlePayButtonStyle == null || googlePayButtonStyle != GooglePayButtonStyle.white) {
                googlePayButton = getLayoutInflater().inflate(R.layout.black_buy_with_googlepay_button, googlePayButtonRoot, false);
            } else {
                googlePayButton = getLayoutInflater().inflate(R.layout.buy_with_googlepay_button_no_shadow, googlePayButtonRoot, false);
            }
        } else {
            googlePayButton = getLayoutInflater().inflate(R.layout.black_buy_with_googlepay_button, googlePayButtonRoot, false);
        }
        googlePayButtonRoot.addView(googlePayButton);
        // The button is found inside the root after the inflated layout has been added, so both
        // layouts must contain a view with id bGooglePay.
        bGooglePay = googlePayButtonRoot.findViewById(R.id.bGooglePay);
        bGooglePay.setOnClickListener(v -> onPayWithGooglePay());
        // Hidden until the asynchronous readiness check in isReadyToPay reports back.
        setGooglePayViewsVisibility(false);
        // Uses the store's own placeholder for the note field when it has one, otherwise the
        // default hint.
        String hintText = (store.basketNotePlaceholderText != null) ? store.basketNotePlaceholderText
                : getString(R.string.select_time_fragment_hint_additional_information);
        etAdditionalInformation.setHint(hintText, true);

        // Subscription baskets, those with a non-null subscriptionType, get the notes title
        // instead of the time-selection title.
        setToolbarTitle(getTabIndex(),
                (basket.subscriptionType == null) ? getString(R.string.select_time_fragment_title)
                        : getString(R.string.select_time_fragment_title_notes));

        analytics.screenHit("Time Table and Payment");

        // test environment until Google Pay is live for the store
        int environment = !store.isGooglePayLive() ? WalletConstants.ENVIRONMENT_TEST : WalletConstants.ENVIRONMENT_PRODUCTION;
        mPaymentsClient =
                Wallet.getPaymentsClient(
                        getActivityBase(),
                        new Wallet.WalletOptions.Builder().setEnvironment(environment).build());

        // These run after setupPaymentOptions, so updateTotalCostViews resets the cash button
        // label (through invalidateCashButtonText or the free-item title) and replaces any label
        // set while the payment buttons were being configured.
        updateTotalCostViews();
        invalidateDeliveryMessage();
        isReadyToPay();

        // Businesses listed in constants.hungrrrCaribbean get the pay-on-receipt cash label, and
        // this is applied after the total-cost labels so it wins over them.
        if (constants.hungrrrCaribbean.contains(businessProfile.businessId)) {
            cashButton.setText(getString(R.string.select_time_fragment_button_cash_pay_on_receipt));
        }

        invalidateSubscriptionMessage();
    }

    /**
     * The subscription item list is shown only for the one business id checked here and is hidden
     * for every other business. Each basket item becomes one row of the form description X
     * quantity, so an item "Soup" with quantity 2 reads "Soup X 2". The loop reads
     * basketItemsArray.length, so it expects a non-null item array.
     */
    private void invalidateSubscriptionMessage() {
        if (businessProfile.businessId == 267) {
            llSubscriptionContainer.setVisibility(View.VISIBLE);
            SubscriptionItemsAdapter subscriptionItemsAdapter = new SubscriptionItemsAdapter();
            List<String> dataList = new ArrayList<>();
            for (int i = 0; i < basket.basketItemsArray.length; i++) {
                BasketItem basketItem = basket.basketItemsArray[i];
                dataList.add(basketItem.shortDescription + " X " + basketItem.quantity);
            }
            rvSubscriptionItems.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSubscriptionItems.setAdapter(subscriptionItemsAdapter);
            // The adapter is attached before init receives the rows.
            subscriptionItemsAdapter.init(dataList);

        } else {
            llSubscriptionContainer.setVisibility(View.GONE);

        }
    }

    /**
     * The message and its spacer are shown together, and only when a store is selected, its
     * delivery message is non-empty and the basket is for delivery; in every other case both are
     * hidden.
     */
    private void invalidateDeliveryMessage() {
        Store selectedStore = storeCache.getSelectedStore();
        if (selectedStore != null) {
            String deliveryMessage = selectedStore.deliveryMessage;
            if (deliveryMessage != null && !deliveryMessage.isEmpty() && basket.deliveryInformation.isForDelivery) {
                tvDeliveryMessage.setText(deliveryMessage);
                tvDeliveryMessage.setVisibility(View.VISIBLE);
                viewDeliveryMessageSpacing.setVisibility(View.VISIBLE);
            } else {
                tvDeliveryMessage.setVisibility(View.GONE);
                viewDeliveryMessageSpacing.setVisibility(View.GONE);
            }
        } else {
            tvDeliveryMessage.setVisibility(View.GONE);
            viewDeliveryMessageSpacing.setVisibility(View.GONE);
        }
    }

    /**
     * If the store hides prices for this total (isHidePriceForFreeItem decides), the header is
     * hidden and the cash button takes the cash confirmation title. Otherwise the header shows the
     * item count through a plurals resource, so a count of 3 picks the plural form for 3 and fills
     * in 3, and the total is formatted by PriceFormatter. The cash label is also recomputed in
     * that branch.
     */
    private void updateTotalCostViews() {
        int totalItems = basket.computeTotalQuantity();
        double totalCost = basket.getTotalCost();

        if (storeCache.getSelectedStore().isHidePriceForFreeItem(totalCost)) {
            llTopTotalCostContainer.setVisibility(View.GONE);
            cashButton.setText(R.string.cash_confirmation_dialog_title);

        } else {
            llTopTotalCostContainer.setVisibility(View.VISIBLE);
            invalidateCashButtonText();

            String formattedTotal = PriceFormatter.format(totalCost);
            topTotalItemCountView.setText(getResources().getQuantityString(R.plurals.total_items, totalItems, totalItems));
            topTotalCostView.setText(getString(R.string.total_cost_header, formattedTotal));
        }
    }

    /**
     * Later checks overwrite earlier ones: the store's general cash text, or the default string,
     * is set first; table orders then take the table text if it is non-empty, and custom-place and
     * room orders take the custom-place text. For example, a ROOM_ORDER store with general text
     * "Pay at desk" and custom-place text "Pay in room" ends with "Pay in room".
     */
    private void invalidateCashButtonText() {

        Store store = storeCache.getSelectedStore();
        if (store.payWithCashButtonText != null && !store.payWithCashButtonText.isEmpty()) {
            cashButton.setText(store.payWithCashButtonText);
        } else {
            cashButton.setText(R.string.select_time_fragment_button_cash);
        }

        if (storeCache.orderMethod == OrderMethod.TABLE) {
            if (store.payWithCashButtonTableText != null && !store.payWithCashButtonTableText.isEmpty()) {
                cashButton.setText(store.payWithCashButtonTableText);
            }
        }
        if ((storeCache.orderMethod == OrderMethod.CUSTOM_PLACE_ORDER) || (storeCache.orderMethod == OrderMethod.ROOM_ORDER)) {
            if (store.payWithCashButtonCustomPlaceText != null && !store.payWithCashButtonCustomPlaceText.isEmpty()) {
                cashButton.setText(store.payWithCashButtonCustomPlaceText);
            }
        }
    }

    /**
     * Splits on whether the basket total is above zero: a paid basket gets the gateway buttons the
     * store allows, and a free basket (total zero or less) hides them all and offers only the
     * loyalty/complete button. Both paths end with the single check-in-item override.
     */
    private void setupPaymentOptions(BusinessProfile businessProfile, Store store) {
        LoyaltyPoints loyaltyPoints = basket.loyaltyPoints;

        if (basket.getTotalCost() > 0) { // payment required

            boolean tableOrder = storeCache.storeSelectedForTableOrder();
            boolean roomOrder = storeCache.storeSelectedForRoomOrder();
            boolean customPlaceOrder = storeCache.storeSelectedForCustomOrder();

            // Cash starts hidden, and each order-method rule can only switch it on. The rule after
            // them can switch it off again: if the store does not accept cash in general, or it is
            // a delivery to a cash-on-collection-only store, cash is hidden. For example, a table
            // order at a store with tableOrdersAcceptCashPayments true but acceptsCashPayments
            // false is first shown and then hidden.
            cashButton.setVisibility(View.GONE);

            if (tableOrder && store.tableOrdersAcceptCashPayments) {
                cashButton.setVisibility(View.VISIBLE);
            }

            if (roomOrder && store.roomOrdersAcceptCashPayments) {
                cashButton.setVisibility(View.VISIBLE);
            }

            if (customPlaceOrder && store.customPlaceOrdersAcceptCashPayments) {
                cashButton.setVisibility(View.VISIBLE);
            }

            if (storeCache.storeSelectedForCollection() && store.acceptsCashPayments) {
                cashButton.setVisibility(View.VISIBLE);
            }

            if (isForDelivery && store.acceptsCashPayments) {
                cashButton.setVisibility(View.VISIBLE);
            }

            if (!store.acceptsCashPayments || (isForDelivery && store.cashCollectionOnly)) {
                cashButton.setVisibility(View.GONE);
            }

            // The accepted-card images appear only when at least one card gateway (STRIPE, REALEX
            // base, SQUARE) is enabled; WIPAY and PAYPAL have separate buttons and do not count
            // here.
            final boolean onlineCardPaymentsAvailable = store.acceptsStripe() || store.acceptsRealexBase() || store.acceptsSquare();
            acceptedCardsLayoutRoot.setVisibility(onlineCardPaymentsAvailable ? View.VISIBLE : View.GONE);
            acceptedCardsImagesRoot.setVisibility(onlineCardPaymentsAvailable ? View.VISIBLE : View.GONE);

            stripeButton.setVisibility(store.acceptsStripe() ? View.VISIBLE : View.GONE);
            squareButton.setVisibility(store.acceptsSquare() ? View.VISIBLE : View.GONE);
            wiPayButton.setVisibility(store.acceptsWiPay() ? View.VISIBLE : View.GONE);
            realexButton.setVisibility(store.acceptsRealexBase() ? View.VISIBLE : View.GONE);
            paypalButton.setVisibility(store.acceptsPayPal() ? View.VISIBLE : View.GONE);
            llPaypalImages.setVisibility(store.acceptsPayPal() ? View.VISIBLE : View.GONE);

            // The order matters: charge-to-room visibility first, then the per-method card hiding,
            // which can force cash visible with a "Check In" label, and last checkSurcharges,
            // which relabels only the buttons visible at that point.
            invalidateChargeToRoomBtnVisibility(store);
            invalidateCardsAvailabilityButtons(store);

            checkSurcharges();


        } else {
            // Free basket: every gateway button and card image is hidden, while the charge-to-room
            // button is left as the layout has it.
            cashButton.setVisibility(View.GONE);
            acceptedCardsLayoutRoot.setVisibility(View.GONE);
            acceptedCardsImagesRoot.setVisibility(View.GONE);
            stripeButton.setVisibility(View.GONE);
            squareButton.setVisibility(View.GONE);
            wiPayButton.setVisibility(View.GONE);
            realexButton.setVisibility(View.GONE);
            llPaypalImages.setVisibility(View.GONE);
            paypalButton.setVisibility(View.GONE);

            // The label names the business's points, falling back to "Points" when no name is
            // configured.
            String text = this.getString(R.string.select_time_fragment_button_loyalty_points, businessProfile.loyaltyPointsName != null ? businessProfile.loyaltyPointsName : "Points");
            if (orderTimeFragmentPayWithPointsButtonText()) {
                bPayLoyaltyPoints.setText(R.string.select_time_fragment_button_pay_now);
            } else {
                bPayLoyaltyPoints.setText(text);
            }
            boolean pointsRedemptionAvailable = basket.loyaltyPoints != null && basket.loyaltyPoints.deductCost > 0;
            boolean isCouponUsed = basket.getBasketCoupon() != null;
            if (isCouponUsed) {
                Toast.makeText(requireContext(), "Coupon is used", Toast.LENGTH_SHORT).show();
                bPayLoyaltyPoints.setText("Complete Transaction");

            }


            // The final label depends on two flags: with a points redemption (deductCost above
            // zero) the points text wins, and without one the label is "Complete Transaction"
            // whether or not a coupon is used, so these lines decide the final label.
            if (!pointsRedemptionAvailable && !isCouponUsed) {
                bPayLoyaltyPoints.setText("Complete Transaction");
            }
            if (pointsRedemptionAvailable) {
                bPayLoyaltyPoints.setText(text);
            }
            bPayLoyaltyPoints.setVisibility(View.VISIBLE);
        }
        // Runs last in both branches, so a single check-in item overrides every visibility and
        // label set above.
        updateCashButtonIfCheckInItem();
    }

    /**
     * Each order method has its own store flag; when the flag is set, all card, PAYPAL and WIPAY
     * buttons are hidden and cash is forced visible with a "Check In" label, even if the cash
     * rules had hidden it. Order methods not listed in the switch never hide cards here.
     */
    private void invalidateCardsAvailabilityButtons(Store store) {
        boolean hideForDate;
        switch (storeCache.orderMethod) {
            case TABLE:
                hideForDate = store.hideCardPaymentForTableOrdering;
                break;
            case DELIVERY:
                hideForDate = store.hideCardPaymentForDelivery;
                break;
            case COLLECTION:
                hideForDate = store.hideCardPaymentForCollection;
                break;
            case ROOM_ORDER:
                hideForDate = store.hideCardPaymentForRoomOrdering;
                break;
            case CUSTOM_PLACE_ORDER:
                hideForDate = store.hideCardPaymentForCustomplace;
                break;
            default:
                hideForDate = false;
                break;
        }
        if (hideForDate) {
            acceptedCardsLayoutRoot.setVisibility(View.GONE);
            acceptedCardsImagesRoot.setVisibility(View.GONE);
            stripeButton.setVisibility(View.GONE);
            squareButton.setVisibility(View.GONE);
            realexButton.setVisibility(View.GONE);
            llPaypalImages.setVisibility(View.GONE);
            paypalButton.setVisibility(View.GONE);
            wiPayButton.setVisibility(View.GONE);
            cashButton.setVisibility(View.VISIBLE);
            cashButton.setText("Check In");
        }
    }

    /**
     * Unlike the card helper, the default case hides the button, so an order method not listed in
     * the switch never shows charge-to-room. The final assignment at the end decides the outcome
     * by also requiring store.acceptsChargeToRoom; for example, a COLLECTION order with
     * hideChargeToRoomForCollection false and acceptsChargeToRoom true shows the button.
     */
    private void invalidateChargeToRoomBtnVisibility(Store store) {
        boolean orderTimeHide = false;
        switch (storeCache.orderMethod) {
            case TABLE:
                if (store.hideChargeToRoomForTableOrdering) {
                    orderTimeHide = true;
                }
                break;
            case DELIVERY:
                if (store.hideChargeToRoomForDelivery) {
                    orderTimeHide = true;
                }
                break;
            case COLLECTION:
                if (store.hideChargeToRoomForCollection) {
                    orderTimeHide = true;
                }
                break;
            case ROOM_ORDER:
                if (store.hideChargeToRoomForRoomOrdering) {
                    orderTimeHide = true;
                }
                break;
            case CUSTOM_PLACE_ORDER:
                if (store.hideChargeToRoomForCustomPlace) {
                    orderTimeHide = true;
                }
                break;
            default:
                orderTimeHide = true;
                break;
        }
        if (orderTimeHide == true) {
            chargeRoomBtn.setVisibility(View.GONE);
        } else {
            chargeRoomBtn.setVisibility(View.VISIBLE);
        }

        chargeRoomBtn.setVisibility(store.acceptsChargeToRoom && !orderTimeHide ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies only when the basket holds exactly one item and that item is a check-in item; then
     * cash is the only button left and it reads "Check In". A basket with two items, or with a
     * null item array, is left unchanged.
     */
    private void updateCashButtonIfCheckInItem() {
        if (basket.basketItemsArray != null && basket.basketItemsArray.length == 1) {
            BasketItem basketItem = basket.basketItemsArray[0];
            if (basketItem != null && basketItem.isCheckInItem()) {
                cashButton.setVisibility(View.GONE);
                acceptedCardsLayoutRoot.setVisibility(View.GONE);
                acceptedCardsImagesRoot.setVisibility(View.GONE);
                stripeButton.setVisibility(View.GONE);
                squareButton.setVisibility(View.GONE);
                realexButton.setVisibility(View.GONE);
                llPaypalImages.setVisibility(View.GONE);
                paypalButton.setVisibility(View.GONE);
                cashButton.setVisibility(View.VISIBLE);
                cashButton.setText("Check In");
            }
        }
    }


    /**
     * True only for the two business ids listed; setupPaymentOptions reads it when choosing the
     * loyalty button label.
     */
    private boolean orderTimeFragmentPayWithPointsButtonText() {
        return businessProfile.businessId == 181 || businessProfile.businessId == 409;
    }

    /**
     * Only buttons already visible are relabelled, and only when the basket reports a surcharge
     * above zero for that gateway, in which case the label includes the formatted surcharge.
     * SQUARE and STRIPE share the card-with-surcharge wording.
     */
    private void checkSurcharges() {
        if (cashButton.getVisibility() == View.VISIBLE) {
            double entry = basket.getSurchargesForGateway(PaymentGateway.CASH);
            if (entry > 0) {
                cashButton.setText(getString(R.string.select_time_cash_with_surcharge, PriceFormatter.format(entry)));
            }
        }
        if (stripeButton.getVisibility() == View.VISIBLE) {
            double entry = basket.getSurchargesForGateway(PaymentGateway.STRIPE);
            if (entry > 0) {
                stripeButton.setText(getString(R.string.select_time_card_with_surcharge, PriceFormatter.format(entry)));
            }
        }
        if (squareButton.getVisibility() == View.VISIBLE) {
            double entry = basket.getSurchargesForGateway(PaymentGateway.SQUARE);
            if (entry > 0) {
                squareButton.setText(getString(R.string.select_time_card_with_surcharge, PriceFormatter.format(entry)));
            }
        }
        if (realexButton.getVisibility() == View.VISIBLE) {
            double entry = basket.getSurchargesForGateway(PaymentGateway.REALEX);
            if (entry > 0) {
                realexButton.setText(getString(R.string.select_time_card_with_surcharge, PriceFormatter.format(entry)));
            }
        }
        if (paypalButton.getVisibility() == View.VISIBLE) {
            double entry = basket.getSurchargesForGateway(PaymentGateway.PAYPAL);
            if (entry > 0) {
                paypalButton.setText(getString(R.string.select_time_paypal_with_surcharge, PriceFormatter.format(entry)));
            }
        }
    }

    /**
     * Stores the note in the shared basket so onResume can put it back after the view is paused or
     * recreated.
     */
    @Override
    public void onPause() {
        super.onPause();
        basket.etAdditionalInformation = etAdditionalInformation.getText().toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each basket emission refreshes the totals, delivery message and surcharge labels; an
        // empty basket, or one with checkout conflicts, sends the user back to the basket screen.
        // The removed-item dialog is shown only while the fragment is visible to the user.
        compositeSubscription.add(basket.obsOnMain().subscribe(basket -> {
            if (basket.isNotEmpty()) {
                updateTotalCostViews();
                invalidateDeliveryMessage();
                checkSurcharges();
                if (getUserVisibleHint()) {
                    checkForBasketItemRemoved();
                }
                if (basket.hasCheckoutConflicts()) {
                    goBackToBasketScreen();
                    return;
                }
            } else {
                goBackToBasketScreen();
            }
        }));

        // Any login-state emission sends the user back to the basket screen, whatever the emitted
        // value.
        compositeSubscription.add(userDetailsCache.loggedInStateObservableOnMain().subscribe(aBoolean -> this.goBackToBasketScreen()));

        // Covers the case where the fragment is already visible when it resumes;
        // setUserVisibleHint covers the case where it becomes visible after resuming.
        if (getUserVisibleHint()) {
            checkForBasketItemRemoved();
        }

        // Restores the note saved in onPause; the basket's copy is the value that persists.
        etAdditionalInformation.setText(basket.etAdditionalInformation);
    }

    /**
     * Accessors used from outside to drive the date and time views; they return the bound views,
     * so they are null before onViewCreated binds them.
     */
    public TextView getTvSelectedDate() {
        return tvSelectedDate;
    }

    public TextView getTvSelectTime() {
        return tvSelectTime;
    }

    public View getLlDatePicker() {
        return llDatePicker;
    }

    public View getDivDatePicker() {
        return divDatePicker;
    }

    public View getLlTimePeriod() {
        return llTimePeriod;
    }

    public ImageView getIvDatePickerArrow() {
        return ivDatePickerArrow;
    }

    public ImageView getIvTimePickerArrow() {
        return ivTimePickerArrow;
    }

    public View getLlTimeAndDatePickers() {
        return llTimeAndDatePickers;
    }

    public View getDivAdditionalInfo() {
        return divAdditionalInfo;
    }

    public View getLlProgressBarContainer() {
        return llProgressBarContainer;
    }

    public View getLlDateProgressBarContainer() {
        return llDateProgressBarContainer;
    }

    public TextView getTvTimePeriod() {
        return tvTimePeriod;
    }

    public ViewGroup getVgSubscriptionInfoRoot() {
        return vgSubscriptionInfoRoot;
    }

    public TextView getTvSubscriptionInfoHeader() {
        return tvSubscriptionInfoHeader;
    }

    public TextView getTvSubscriptionInfoContent() {
        return tvSubscriptionInfoContent;
    }

    /**
     * Card, cash and other non-wallet buttons call this overload, which passes useGooglePay false.
     */
    private void continueWithOrder(@NonNull PaymentGateway paymentGateway, String tag) {

        continueWithOrder(paymentGateway, tag, false);
    }

    /**
     * Checks run in a fixed order: basket conflicts first, then, for table, room and custom-place
     * orders, whether the presenter can pick a time automatically (if not, a "not available"
     * dialog names the place type). Next a time period must be chosen. Table orders then go
     * straight to the request, while other orders must wait for times to finish loading and, for
     * cash with restricted items, pass the early-cash rule.
     */
    private void continueWithOrder(@NonNull PaymentGateway paymentGateway, String tag, boolean useGooglePay) {

        if (basket.hasCheckoutConflicts()) {
            goBackToBasketScreen();
            return;
        }

        if (storeCache.storeSelectedForTableOrder() && !dateAndTimePresenter.autopickTimeForTableOrder()) {
            final String tableName = getString(businessProfile.getTableNamePerNameModel(true));
            final String tablesName = getString(businessProfile.getTableNamePerNameModel(false));
            final String storeName = getString(businessProfile.getStoreNamePerNameModel(false));
            String title = getString(R.string.select_time_fragment_table_time_not_available_dialog_title, tableName),
                    body = getString(R.string.select_time_fragment_table_time_not_available_dialog_body, tablesName, storeName);
            // The title uses the singular table name from the business naming model; the body uses
            // the plural name and the store name.
            showDialog(title, body, null);
        } else if (storeCache.storeSelectedForRoomOrder() && !dateAndTimePresenter.autopickTimeForTableOrder()) {
            final String storeName = getString(businessProfile.getStoreNamePerNameModel(false));
            // Room orders use fixed English words in place of the naming model.
            String title = getString(R.string.select_time_fragment_table_time_not_available_dialog_title, "Rooms"),
                    body = getString(R.string.select_time_fragment_table_time_not_available_dialog_body, "room", storeName);
            showDialog(title, body, null);
        } else if (storeCache.storeSelectedForCustomOrder() && !dateAndTimePresenter.autopickTimeForTableOrder()) {
            // Custom-place orders use the store's own singular name in the title and its
            // lowercased form in the body.
            String customPlaceSingular = storeCache.getSelectedStore().customPlaceSingular;
            final String lowerCasedCustomOrdering = storeCache.getSelectedStore().customPlaceSingular.toLowerCase();
            final String storeName = getString(businessProfile.getStoreNamePerNameModel(false));
            String title = getString(R.string.select_time_fragment_table_time_not_available_dialog_title, customPlaceSingular),
                    body = getString(R.string.select_time_fragment_table_time_not_available_dialog_body, lowerCasedCustomOrdering, storeName);
            showDialog(title, body, null);
        } else if (dateAndTimePresenter.timePeriodChosen()) {

            if (storeCache.storeSelectedForTableOrder()) {
                startCreateOrderRequest(paymentGateway, useGooglePay);

                // The analytics hit is logged as soon as the request starts, before the loyalty
                // check or the order request has succeeded.
                analytics.actionHit(tag);

            } else {

                if (dateAndTimePresenter.areTimesLoading()) {
                    dateAndTimePresenter.showTimesLoadingDialog();
                    return;
                }

                if (paymentGateway == PaymentGateway.CASH) {
                    // Cash with restricted items is allowed if the store has no restricted sale
                    // segment, or if StoreTimeSegment.isAfter is true against now plus the store's
                    // cutoff minutes; with a 30-minute cutoff at 17:00, the segment is compared
                    // with 17:30.
                    final StoreTimeSegment restrictedItemSaleSegment = store.restrictedItemSaleSegment;
                    final boolean earlyEnoughForCashPayment =
                            restrictedItemSaleSegment == null ||
                                    restrictedItemSaleSegment.isAfter(Util.getCurrentTime().plusMinutes(store.earlyCashPaymentsTimeRestrictionEndMinutes));

                    if (!basket.anyRestrictedItems() || earlyEnoughForCashPayment) {
                        startCreateOrderRequest(paymentGateway, useGooglePay);
                    } else {
                        showInfoDialog(R.string.order_time_restricted_items_cash_payment, R.string.order_time_restricted_items_cash_payment_body);
                    }

                } else {
                    startCreateOrderRequest(paymentGateway, useGooglePay);
                }
                analytics.actionHit(tag);
            }
        } else {
            showInfoDialog(R.string.select_time_dialog_time_not_chosen_title, R.string.select_time_dialog_time_not_chosen_body);
        }
    }

    /**
     * The positive button sets basket.requireBillingAddress before going back to
     * UserDetailsFragment in history; the negative button only closes the dialog. The window
     * background and animation are set after create() and before show().
     */
    private void missingBillingAddressDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
        alert.setTitle(R.string.order_time_fragment_no_billing_address_dialog_title);
        alert.setMessage(R.string.order_time_fragment_no_billing_address_dialog_message);
        alert.setPositiveButton(R.string.order_time_fragment_no_billing_address_dialog_positive_text, (dialog, which) -> {
            basket.requireBillingAddress = true;
            performUiEventToHistoryFrag(UserDetailsFragment.class);
        });
        alert.setIcon(R.drawable.ic_warning_black_24dp);
        alert.setNegativeButton(R.string.order_time_fragment_no_billing_address_dialog_negative_text, (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = alert.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogFadeInFadeOut;
        dialog.show();

    }

    @OnClick(R.id.bPayPal)
    void onPayWithPayPal() {
        continueWithOrder(PaymentGateway.PAYPAL, "checkout_pay_by_PayPal");
    }

    /**
     * The minimum compares the basket total without any surcharge against 10.0; a total of 9.99
     * only shows the snackbar, while 10.00 continues.
     */
    @OnClick(R.id.bPayWithWiPay)
    void onPayWithWiPay() {
        if (basket.getTotalCost() < 10.0) {
            Snackbar.make(requireView(), "Your order needs to be above $10", Snackbar.LENGTH_SHORT).show();
        } else
            continueWithOrder(PaymentGateway.WIPAY, "checkout_pay_by_WiPay");
    }

    @OnClick(R.id.bPayWithStripe)
    void onPayWithStripe() {
        // Card gateways need a billing address. Without one the dialog takes over; with one the
        // basket's requireBillingAddress flag is cleared before continuing.
        if (!basketUserDetailsCache.hasBillingAddress()) {
            missingBillingAddressDialog();
            return;
        }
        basket.requireBillingAddress = false;

        continueWithOrder(PaymentGateway.STRIPE, "checkout_pay_by_Stripe");
    }

    @OnClick(R.id.bPayWithSquare)
    void onPayWithSquare() {
        if (!basketUserDetailsCache.hasBillingAddress()) {
            missingBillingAddressDialog();
            return;
        }
        basket.requireBillingAddress = false;
        // The click does nothing unless the store accepts SQUARE and has an application id. The
        // SDK's application id is set before the order starts, since a successful order may open
        // the Square card-entry activity.
        final boolean areAllSquareCredentialsSet = store.acceptsSquare() && store.getSquareApplicationId() != null;
        if (areAllSquareCredentialsSet) {
            InAppPaymentsSdk.setSquareApplicationId(store.getSquareApplicationId());
            continueWithOrder(PaymentGateway.SQUARE, "checkout_pay_by_Square");
        }
    }

    @OnClick(R.id.bPayLoyaltyPoints)
    void onPayWithLoyaltyPoints() {
        continueWithOrder(PaymentGateway.LOYALTY_POINTS, "checkout_pay_with_loyalty");
    }

    @OnClick(R.id.bPayWithRealex)
    void onPayWithRealex() {
        if (!basketUserDetailsCache.hasBillingAddress()) {
            missingBillingAddressDialog();
            return;
        }
        // Same billing-address check as the other card buttons, but requireBillingAddress is left
        // unchanged here.
        continueWithOrder(PaymentGateway.REALEX, "checkout_pay_by_Realex");
    }

    /**
     * Table and custom-place orders first fetch the store's room list and let the user pick one; a
     * null or empty list ends the flow silently. More than 15 rooms opens the searchable dialog,
     * so 16 rooms gives the filter while 15 gives the plain list. Any other order method goes
     * straight to confirmation with the room already held in storeCache.selectedRoom.
     */
    @OnClick(R.id.bChargeRoom)
    void onChargeToRoomClicked() {
        if (storeCache.storeSelectedForTableOrder()) {
            ucGetStoreRooms.requestAsync(storeCache.getSelectedStore().storeId).subscribe(rooms -> {
                if (rooms != null && rooms.length > 0) {
                    // The chosen room is written to storeCache before confirmation because both
                    // the confirmation text and sendCreateOrderRequest read it from there.
                    Action1<String> handleRoomSelection = selectedRoom -> {
                        this.storeCache.selectedRoom = selectedRoom;
                        askForConfirmationForRoomOrder();
                    };
                    if (rooms.length > 15) {
                        showRoomPickerDialogFilterable(rooms, handleRoomSelection);
                    } else {
                        showRoomPickerDialog(rooms, handleRoomSelection);
                    }
                }
            }, true, () -> {
            });
        } else if (storeCache.storeSelectedForCustomOrder()) {
            ucGetStoreRooms.requestAsync(storeCache.getSelectedStore().storeId).subscribe(rooms -> {
                if (rooms != null && rooms.length > 0) {
                    Action1<String> handleRoomSelection = selectedRoom -> {
                        this.storeCache.selectedRoom = selectedRoom;
                        askForConfirmationForRoomOrder();
                    };
                    if (rooms.length > 15) {
                        showRoomPickerDialogFilterable(rooms, handleRoomSelection);
                    } else {
                        showRoomPickerDialog(rooms, handleRoomSelection);
                    }
                }
            }, true, () -> {
            });
        } else {
            askForConfirmationForRoomOrder();
        }
    }

    /**
     * The single-choice list starts with index 0 selected and the selection callback always
     * accepts the tap, so OK normally sends the highlighted room; the -1 check guards against no
     * selection.
     */
    private void showRoomPickerDialog(String[] rooms, Action1<String> handleRoomSelection) {
        DialogHelper.builderWithAppStyle(requireContext())
                .title(getString(R.string.basket_pick_your_room))
                .items(rooms)
                .positiveText(R.string.ok)
                .onPositive((materialDialog, dialogAction) -> {
                    int selectedRoomIndex = materialDialog.getSelectedIndex();
                    if (selectedRoomIndex != -1) {
                        handleRoomSelection.call(rooms[selectedRoomIndex]);
                    }
                })
                .negativeText(R.string.cancel)
                .onNegative((materialDialog, dialogAction) -> materialDialog.cancel())
                .itemsCallbackSingleChoice(0, (materialDialog, view, i, charSequence) -> true)
                .show();
    }

    /**
     * Typing filters the adapter on each text change. There is no OK button: tapping a room both
     * dismisses the dialog and passes that room to the handler. The view is inflated with no
     * parent because the dialog hosts it.
     */
    private void showRoomPickerDialogFilterable(String[] rooms, Action1<String> handleRoomSelection) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.table_picker_filterable_dialog, null, false);
        PickTableFilterableAdapter roomsAdapter = new PickTableFilterableAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.rvTables);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(roomsAdapter);
        roomsAdapter.update(rooms);
        EditText editText = view.findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                roomsAdapter.getFilter().filter(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);
        builder.setTitle(R.string.basket_pick_your_room);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogUpDownAnim;
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        alertDialog.show();
        roomsAdapter.onTableSelected(table -> {
            alertDialog.dismiss();
            handleRoomSelection.call(table);
        });
    }

    private void askForConfirmationForRoomOrder() {
        // if the room name starts with the word "room", only the part after it is shown
        String selectedRoom = storeCache.selectedRoom;

        // Worked cases: "Room 12" shows "12"; "Ballroom A" shows "A", since the first word
        // contains "room"; a bare "Room" splits into one part, so index 1 throws, the exception is
        // swallowed and "Room" is shown. Only the displayed text changes; storeCache.selectedRoom
        // keeps the full name that is sent with the order.
        if (selectedRoom.toLowerCase().contains("room") && selectedRoom.split(" ")[0].toLowerCase().contains("room")) {
            try {
                selectedRoom = (selectedRoom.split(" "))[1];
            } catch (IndexOutOfBoundsException ex) {
            }
        }

        MaterialDialog.ButtonCallback onConfirmation = new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // Confirmation restarts the normal validation path with the CHARGE_TO_ROOM
                // gateway, so the time and conflict checks still apply.
                continueWithOrder(PaymentGateway.CHARGE_TO_ROOM, "checkout_pay_by_charge_to_room");
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                dialog.dismiss();
            }
        };
        String title = getString(R.string.charge_to_room_confirmation_dialog_title);
        String message = getString(R.string.charge_to_room_confirmation_dialog_message, selectedRoom);
        String positiveButtonText = getString(R.string.order_time_fragment_room_order_confirmation_positive_btn);
        String negativeButtonText = getString(R.string.order_time_fragment_room_order_confirmation_negative_btn);
        showInfoDialogWithTwoButtons(title, message, positiveButtonText, negativeButtonText, false, onConfirmation);
    }

    @OnClick(R.id.bPayCash)
    void onPayWithCash() {
        getString(businessProfile.getStoreNamePerNameModel(false));
        // The confirmation shows the basket total without any cash surcharge; businesses in
        // hungrrrCaribbean get a fixed message instead.
        String price = PriceFormatter.format(basket.getTotalCost());
        String title = getString(R.string.cash_confirmation_dialog_title);
        String message = getString(R.string.cash_confirmation_dialog_message_new, price);
        if (constants.hungrrrCaribbean.contains(businessProfile.businessId)) {
            message = "We accept payment via cash, debit or credit card";
        }
        String positiveButtonText = getString(R.string.cash_confirmation_dialog_continue_button);
        String negativeButtonText = getString(R.string.cancel);

        MaterialDialog.ButtonCallback onConfirmation = new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // Only the positive button continues; dismissing the dialog places no order.
                continueWithOrder(PaymentGateway.CASH, "checkout_pay_with_cash");
            }
        };
        showInfoDialogWithTwoButtons(title, message, positiveButtonText, negativeButtonText, onConfirmation);
    }

    /**
     * The wallet flow rides on an existing card gateway: a store configured for the stripe wallet
     * gateway places a STRIPE order, and one configured for realex places a REALEX order, both
     * with useGooglePay true. A null gateway or any other value does nothing.
     */
    void onPayWithGooglePay() {
        GooglePayGateway googlePayGateway = store.getGooglePayGateway();
        if (googlePayGateway == null) {
            return;
        }
        if (googlePayGateway == GooglePayGateway.stripe) {
            continueWithOrder(PaymentGateway.STRIPE, "checkout_pay_by_google_pay_stripe", true);
        } else if (googlePayGateway == GooglePayGateway.realex) {
            continueWithOrder(PaymentGateway.REALEX, "checkout_pay_by_google_pay_realex", true);
        }
    }

    /**
     * Maps the gateway to the wrapped-webview type, and anything other than WIPAY falls back to
     * PAYPAL. It reads completeFragArgs, so it must run after sendCreateOrderRequest has built
     * them.
     */
    private void continueWithWebViewWrappedGateway(PaymentGateway paymentGateway) {
        final WebViewWrappedPaymentGateways.Gateway gateway;
        switch (paymentGateway) {

            case PAYPAL:
                gateway = WebViewWrappedPaymentGateways.Gateway.PAYPAL;
                break;

            case WIPAY:
                gateway = WebViewWrappedPaymentGateways.Gateway.WIPAY;
                break;

            default:
                gateway = WebViewWrappedPaymentGateways.Gateway.PAYPAL;
                break;
        }

        Bundle args = WebViewWrappedPaymentGateways.Builder.fillBundle(completeFragArgs, getTabIndex(), gateway);
        performUiEvent(WebViewWrappedPaymentGateways.class, args);
    }

    /**
     * When the basket redeems loyalty points, the basket is fetched again and the redemption must
     * still be exactly the same amount before ordering. For example, 5.00 before and 4.50 after
     * (or no redemption any more) sends the user to the basket with a conflict dialog, and no
     * order is created. When the fetch reports failure the flow simply stops after removing the
     * progress entry.
     */
    private void startCreateOrderRequest(@NonNull PaymentGateway paymentGateway, boolean useGooglePay) {

        double loyaltyPointsCost = 0;

        final LoyaltyPoints loyaltyPoints = basket.loyaltyPoints;
        boolean redeemingLoyaltyPoints = false;

        if (loyaltyPoints != null && loyaltyPoints.deductCost > 0) {
            redeemingLoyaltyPoints = true;
            loyaltyPointsCost = loyaltyPoints.deductCost;
        }

        // > check conflict
        if (redeemingLoyaltyPoints) {
            final double finalLoyaltyPointsCost = loyaltyPointsCost;
            progressStack.add(R.string.progress_verifying, "verifyLoyalty");
            ucBasketGet.requestAsync(null).subscribe(success -> {
                // The same progress tag is removed in both the result and the final callback, so
                // the spinner clears whichever way the request ends.
                progressStack.remove("verifyLoyalty");
                if (success) {
                    final LoyaltyPoints newLoyaltyPoints = basket.loyaltyPoints;
                    if (newLoyaltyPoints == null || finalLoyaltyPointsCost != newLoyaltyPoints.deductCost) {
                        goBackToBasketScreen();
                        String title = getString(R.string.order_redemptions_conflict_title), body = getString(R.string.order_redemptions_conflict_body, businessProfile.loyaltyPointsName);
                        showInfoDialog(title, body, null);
                        return;
                    } else {
                        sendCreateOrderRequest(paymentGateway, useGooglePay);
                    }
                }
            }, true, () -> progressStack.remove("verifyLoyalty"));
        } else {
            sendCreateOrderRequest(paymentGateway, useGooglePay);
        }
    }

    private void sendCreateOrderRequest(@NonNull PaymentGateway paymentGateway, boolean useGooglePay) {
        // Set before the date check below can return early, so a stopped attempt still leaves this
        // value changed.
        selectedGateway = paymentGateway;
        UCCreateSourceOrder.Request payload = new UCCreateSourceOrder.Request();

        payload.paymentGateway = paymentGateway.plainStringForm;

        // An empty note is sent as null rather than as an empty string.
        payload.orderMessage = etAdditionalInformation.length() > 0 ? etAdditionalInformation.getText().toString() : null;

        payload.substitutionsAllowed = cbAllowSubstitutions.isChecked();
        if (storeCache.storeSelectedForRoomOrder()) {
            payload.isTableOrderToRoom = 1;
        }

        payload.asap = dateAndTimePresenter.isOrderAsap();

        payload.orderTime = dateAndTimePresenter.getOrderTimeServerKey();

        // Stores using NEXT_WORKING_DAYS need a chosen date for delivery and collection orders;
        // table, room and custom-place orders are exempt. Without a date a dialog is shown and no
        // request is sent.
        if (store.orderTimeModel == OrderTimeModel.NEXT_WORKING_DAYS &&
                !storeCache.storeSelectedForTableOrder() &&
                !storeCache.storeSelectedForRoomOrder() &&
                !storeCache.storeSelectedForCustomOrder() &&
                dateAndTimePresenter.getOrderDateServerKey() == null) {
            showInfoDialog(getString(R.string.order_time_fragment_no_date_selected_dialog_title), getString(R.string.order_time_fragment_no_date_selected_dialog_message), null);
            return;
        }
        payload.orderDate = dateAndTimePresenter.getOrderDateServerKey();

        // Logged-in card payments ask the server to return saved payment sources;
        // continueToStripe, continueToRealex and continueToSquare use those to offer a saved-card
        // picker.
        if ((paymentGateway == PaymentGateway.REALEX || paymentGateway == PaymentGateway.STRIPE || paymentGateway == PaymentGateway.SQUARE) && userDetailsCache.isLoggedIn()) {
            payload.returnSources = true;
        }

        if (paymentGateway == PaymentGateway.STRIPE && store.use3DSecure2) {
            payload.client3DSecure2Enabled = true;
            payload.stripeReturnURL = constants.STRIPE_RETURN_URL;
        }

        if (useGooglePay && store.use3DSecure2) {
            payload.client3DSecure2Enabled = true;
        }

        // Google Pay orders always set the 3D Secure 2 flag and mark the wallet, whatever the
        // store's use3DSecure2 setting, so the line above only repeats that for 3DS stores.
        if (useGooglePay) {
            payload.client3DSecure2Enabled = true;
            payload.digitalWallet = "google_pay";
        }

        // Later blocks overwrite selectedTable: room orders and charge-to-room set both fields to
        // the room, then a table order puts its table back, and a custom-place order puts the
        // place name. For example, a table order charged to room 12 at table 4 sends room name 12
        // and table 4.
        if (storeCache.storeSelectedForRoomOrder() || (paymentGateway == PaymentGateway.CHARGE_TO_ROOM)) {
            payload.selectedRoomName = storeCache.selectedRoom;
            payload.selectedTable = storeCache.selectedRoom;
        }

        if (storeCache.storeSelectedForTableOrder()) {
            payload.selectedTable = storeCache.selectedTable;
        }

        if (storeCache.storeSelectedForCustomOrder()) {
            payload.isTableOrderToCustomPlace = 1;
            payload.selectedCustomPlaceName = storeCache.selectedCustomPlace;
            payload.selectedTable = storeCache.selectedCustomPlace;
        }

        // The completion screen gets the local time and date labels, the table only for table
        // orders, and the room name (possibly null).
        completeFragArgs = OrderCompleteFragment.prepareBundle(getTabIndex(),
                dateAndTimePresenter.getOrderTimeLocalLabel(),
                dateAndTimePresenter.getOrderDateLocalLabel(),
                storeCache.storeSelectedForTableOrder() ? payload.selectedTable : null,
                payload.selectedRoomName);

        progressStack.add(R.string.progress_creating_order, "orderCreate");
        ucCreateSourceOrder.requestAsync(payload).subscribe(response -> {
            progressStack.remove("orderCreate");
            if (response != null && response.result.status) {
                // Immediate methods (cash, loyalty points, charge to room), or a basket already
                // checked out since the last create-order, go straight to completion. Other
                // gateways continue to their own payment step, and STRIPE and REALEX orders
                // started from the wallet button open Google Pay instead of card entry. Gateways
                // not listed in the switch do nothing further.
                if (selectedGateway != PaymentGateway.CASH && selectedGateway != PaymentGateway.LOYALTY_POINTS && selectedGateway != PaymentGateway.CHARGE_TO_ROOM && !basket.checkedOutSinceLastCreateOrder) {
                    switch (selectedGateway) {
                        case SQUARE:
                            continueToSquare(response);
                            break;
                        case STRIPE:
                            if (useGooglePay) {
                                continueToGooglePay(paymentGateway);
                            } else {
                                continueToStripe(response);
                            }
                            break;
                        case REALEX:
                            if (useGooglePay) {
                                continueToGooglePay(paymentGateway);
                            } else {
                                continueToRealex(response);
                            }
                            break;
                        case PAYPAL:
                        case WIPAY:
                            continueWithWebViewWrappedGateway(selectedGateway);
                            break;
                    }
                } else {
                    continueToOrderComplete();
                }
                return;
            }

            // fail -> times are stale
            dateAndTimePresenter.invalidateOrderTimes();
            // Also shows the pending removed-item dialog if the failed attempt left one to report.
            checkForBasketItemRemoved();

        }, true, () -> progressStack.remove("orderCreate"));
    }

    /**
     * A store that manages saved cards shows the picker when the response holds cards and the card
     * form when it holds none; a store with native card payment goes to the card form; every other
     * store opens the hosted payment page with its mode name and the new order id as text. A null
     * response or result only shows a toast.
     */
    private void continueToRealex(UCCreateSourceOrder.Response response) {
        if (response == null || response.result == null) {
            Toast.makeText(getContext(), "Error occurred", Toast.LENGTH_SHORT).show();
            return;
        }

        if (store.canManageRealexCards()) {
            RealexCard[] realexCards = UCGetRealexCards.convertResult(response.result.realexCards);
            if (realexCards != null && realexCards.length > 0) {
                Bundle args = SelectPaymentCardFragment.fillBundle(completeFragArgs, getTabIndex(), realexCards, PaymentCardSaving.realex);
                performUiEvent(SelectPaymentCardFragment.class, args);
            } else {
                Bundle args = CardPaymentCheckoutFragment.fillBundle(completeFragArgs, getTabIndex(), PaymentGateway.REALEX);
                performUiEvent(CardPaymentCheckoutFragment.class, args);
            }
        } else if (store.canUseNativeRealexPayment()) {
            Bundle args = CardPaymentCheckoutFragment.fillBundle(completeFragArgs, getTabIndex(), PaymentGateway.REALEX);
            performUiEvent(CardPaymentCheckoutFragment.class, args);
        } else {
            Bundle args = RealexHPPFragment.fillBundle(completeFragArgs,
                    getTabIndex(),
                    store.getRealexMode().name(),
                    String.valueOf(ordersCache.freshOrderId));
            performUiEvent(RealexHPPFragment.class, args);
        }
    }

    /**
     * The result of the payment sheet is expected back through onActivityResult with
     * LOAD_PAYMENT_DATA_REQUEST_CODE_GOOGLE_PAY, where the order is verified.
     */
    private void continueToGooglePay(PaymentGateway paymentGateway) {
        PaymentDataRequest request = createPaymentDataRequest(paymentGateway);
        if (request != null) {
            AutoResolveHelper.resolveTask(mPaymentsClient.loadPaymentData(request),
                    getActivityBase(), LOAD_PAYMENT_DATA_REQUEST_CODE_GOOGLE_PAY);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only acts when the fragment is both resumed and now visible, which complements the check
        // in onResume.
        if (isVisibleToUser && isResumed()) {
            checkForBasketItemRemoved();
        }
    }

    /**
     * if basket item has removed then only it will work
     */
    public void checkForBasketItemRemoved() {
        // The pending flag is cleared as soon as the dialog is shown, so later calls from
        // onResume, visibility changes or basket emissions do not show it again; closing the
        // dialog returns to the basket screen.
        if (basket.getItemRemovedInfoPending()) {
            showInfoDialog(R.string.basket_dialog_item_removed_title, R.string.basket_dialog_item_removed_body, (d, a) -> goBackToBasketScreen());
            basket.setItemRemovedInfoPending(false);
        }
    }

    private void goBackToBasketScreen() {
        // Navigates back through history rather than pushing a new basket screen, carrying this
        // fragment's arguments into the basket bundle.
        performUiEventToHistoryFrag(BasketFragment.class, BasketFragment.fillBundle(getArguments(), true));
    }

    /**
     * A null response or result goes straight to the card form. Saved payment methods take
     * priority over the older customer card list, and any saved cards at all open the picker
     * instead of the form.
     */
    private void continueToStripe(UCCreateSourceOrder.Response response) {
        if (response == null || response.result == null) {
            Bundle args = CardPaymentCheckoutFragment.fillBundle(completeFragArgs, getTabIndex(), PaymentGateway.STRIPE);
            performUiEvent(CardPaymentCheckoutFragment.class, args);
            return;
        }

        StripeCard[] stripeCards = null;
        if (response.result.stripePaymentMethods != null && response.result.stripePaymentMethods.length > 0) {
            stripeCards = UCGetStripeCustomer.convertPaymentMethods(response.result.stripePaymentMethods);
        } else if (response.result.stripeCustomer != null) {
            stripeCards = UCGetStripeCustomer.convertResult(response.result.stripeCustomer);
        }

        if (stripeCards != null && stripeCards.length > 0) {
            Bundle args = SelectPaymentCardFragment.fillBundle(completeFragArgs, getTabIndex(), stripeCards, PaymentCardSaving.stripe);
            performUiEvent(SelectPaymentCardFragment.class, args);
        } else {
            Bundle args = CardPaymentCheckoutFragment.fillBundle(completeFragArgs, getTabIndex(), PaymentGateway.STRIPE);
            performUiEvent(CardPaymentCheckoutFragment.class, args);
        }
    }

    private void continueToSquare(UCCreateSourceOrder.Response response) {
        // Saved Square cards are offered only when the response has them and the store allows card
        // management; in every other case the Square card-entry activity is started and its nonce
        // comes back through onActivityResult.
        if (response != null && response.result != null && response.result.squareCards != null && store.canManageSquareCards()) {
            SquareCard[] squareCards = UCGetSquareCards.convertResult(response.result.squareCards);
            if (squareCards != null && squareCards.length > 0) {
                Bundle args = SelectPaymentCardFragment.fillBundle(completeFragArgs, getTabIndex(), squareCards, PaymentCardSaving.square);
                performUiEvent(SelectPaymentCardFragment.class, args);
                return;
            }
        }

        CardEntry.startCardEntryActivity(getActivity());
    }

    /**
     * Every request code other than the Google Pay one is handed to the Square card-entry helper;
     * a successful entry sends its nonce for verification together with the SQUARE surcharge.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE_GOOGLE_PAY) {
            onGooglePayActivityResult(resultCode, data);
        } else {
            CardEntry.handleActivityResult(data, cardEntryActivityResult -> {
                if (cardEntryActivityResult.isSuccess()) {
                    sendVerifyPaymentRequest(cardEntryActivityResult.getSuccessValue().getNonce(), basket.getSurchargesForGateway(PaymentGateway.SQUARE));
                }
            });
        }
    }

    /**
     * On success the card description, if any, is added to the completion arguments, and the
     * wallet token is turned into a verify request for the fresh order. For the stripe wallet
     * gateway the token JSON is parsed and only its token id is sent as the payment reference; for
     * realex the whole JSON is sent as the Google Pay token. A cancelled or failed sheet produces
     * no request.
     */
    public void onGooglePayActivityResult(int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                PaymentData paymentData = PaymentData.getFromIntent(data);
                CardInfo information = paymentData.getCardInfo();
                if (information != null && information.getCardDescription() != null) {
                    completeFragArgs = OrderCompleteFragment.fillBundle(completeFragArgs, getTabIndex(), information.getCardDescription());
                }
                String json = paymentData.getPaymentMethodToken().getToken();
                String paymentGatewayRef = null;
                GooglePayGateway googlePayGateway = store.getGooglePayGateway();

                UCOrderVerifyPayment.Request request = new UCOrderVerifyPayment.Request();
                request.orderId = ordersCache.freshOrderId;
                request.googlePay = true;

                if (googlePayGateway == GooglePayGateway.stripe) {
                    Token paymentToken = Token.fromString(json);
                    if (paymentToken != null) {
                        paymentGatewayRef = paymentToken.getId();
                        request.paymentGatewayRef = paymentGatewayRef;
                    }
                } else if (googlePayGateway == GooglePayGateway.realex) {
                    paymentGatewayRef = json;
                    request.googlePayToken = paymentGatewayRef;
                }

                if (store.use3DSecure2) {
                    request.client3DSecure2Enabled = true;
                }

                progressStack.add(R.string.progress_verifying_payment, "verifyPayment");
                // Order completion follows only when the server confirms the payment; a false
                // status leaves the user on this screen.
                ucOrderVerifyPayment.requestAsync(request).subscribe(response -> {
                    progressStack.remove("verifyPayment");
                    if (response.result.status) {
                        continueToOrderComplete();
                    }
                }, true, () -> progressStack.remove("verifyPayment"));
                break;
            case Activity.RESULT_CANCELED:
                break;
            case AutoResolveHelper.RESULT_ERROR:
                AutoResolveHelper.getStatusFromIntent(data);
                break;
            default:
                break;
        }
    }


    /**
     * Used for Square nonces: the nonce is sent as the gateway reference for the fresh order
     * together with the surcharge the caller passes, and a confirmed payment moves to completion.
     */
    private void sendVerifyPaymentRequest(String paymentGatewayRef, double paymentGatewaySurcharge) {
        UCOrderVerifyPayment.Request payload = new UCOrderVerifyPayment.Request();
        payload.paymentGatewayRef = paymentGatewayRef;
        payload.orderId = ordersCache.freshOrderId;
        payload.paymentGatewaySurcharge = paymentGatewaySurcharge;
        progressStack.add(R.string.progress_verifying_payment, "verifyPayment");
        ucOrderVerifyPayment.requestAsync(payload).subscribe(response -> {
            progressStack.remove("verifyPayment");
            if (response.result.status) {
                continueToOrderComplete();
            }
        }, true, () -> progressStack.remove("verifyPayment"));
    }

    /**
     * Subscription businesses return to the basket screen instead of opening the order-complete
     * screen with completeFragArgs.
     */
    private void continueToOrderComplete() {
        if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
            goBackToBasketScreen();
        } else {
            performUiEvent(OrderCompleteFragment.class, completeFragArgs);
        }
    }

    /**
     * If the request JSON cannot be built the button stays hidden. Otherwise it is shown only when
     * the readiness task succeeds, the app-wide approval flag is set and the store accepts Google
     * Pay; all three must hold.
     */
    private void isReadyToPay() {
        IsReadyToPayRequest request = null;
        try {
            request = createIsReadyToPayRequest();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (request == null) {
            setGooglePayViewsVisibility(false);
            return;
        }
        Task<Boolean> task = mPaymentsClient.isReadyToPay(request);
        task.addOnCompleteListener(
                task1 -> setGooglePayViewsVisibility(task1.isSuccessful()
                        && constants.isGooglePayApproved()
                        && this.store.acceptsGooglePay()));
    }

    /**
     * Builds a version 2.0 readiness request with one CARD method, allowing PAN-only and 3DS
     * cryptogram authentication and the five networks listed.
     */
    private IsReadyToPayRequest createIsReadyToPayRequest() throws JSONException {
        JSONArray allowedAuthMethods = new JSONArray();
        allowedAuthMethods.put("PAN_ONLY");
        allowedAuthMethods.put("CRYPTOGRAM_3DS");

        JSONArray allowedCardNetworks = new JSONArray();
        allowedCardNetworks.put("AMEX");
        allowedCardNetworks.put("DISCOVER");
        allowedCardNetworks.put("JCB");
        allowedCardNetworks.put("MASTERCARD");
        allowedCardNetworks.put("VISA");

        JSONObject cardParameters = new JSONObject();
        cardParameters.put("allowedAuthMethods", allowedAuthMethods);
        cardParameters.put("allowedCardNetworks", allowedCardNetworks);

        JSONArray allowedPaymentMethods = new JSONArray();
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");
        cardPaymentMethod.put("parameters", cardParameters);
        allowedPaymentMethods.put(cardPaymentMethod);

        JSONObject isReadyToPayRequestJson = new JSONObject();
        isReadyToPayRequestJson.put("apiVersion", 2);
        isReadyToPayRequestJson.put("apiVersionMinor", 0);
        isReadyToPayRequestJson.put("allowedPaymentMethods", allowedPaymentMethods);

        return IsReadyToPayRequest.fromJson(isReadyToPayRequestJson.toString());
    }

    /**
     * The button and icon always change together; this requires bGooglePay to have been found in
     * onViewCreated.
     */
    public void setGooglePayViewsVisibility(boolean visible) {
        bGooglePay.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivGooglePayIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private PaymentDataRequest createPaymentDataRequest(PaymentGateway paymentGateway) {
        // The charged total includes the gateway surcharge and uses Locale.US so the decimal
        // separator is always a dot; for example 12.5 plus 0.35 gives "12.85" even on a device
        // whose locale would print "12,85".
        String totalPrice = String.format(Locale.US, "%.2f", basket.getTotalCost() + basket.getSurchargesForGateway(paymentGateway));
        String currencyCode = Util.getPreferredCurrencyCode(store, storeCache);

        PaymentDataRequest.Builder request =
                PaymentDataRequest.newBuilder()
                        .setTransactionInfo(TransactionInfo.newBuilder()
                                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                                .setTotalPrice(totalPrice)
                                .setCurrencyCode(currencyCode)
                                .build())
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                        .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                        .setCardRequirements(
                                CardRequirements.newBuilder()
                                        .addAllowedCardNetworks(Arrays.asList(
                                                WalletConstants.CARD_NETWORK_AMEX,
                                                WalletConstants.CARD_NETWORK_DISCOVER,
                                                WalletConstants.CARD_NETWORK_VISA,
                                                WalletConstants.CARD_NETWORK_MASTERCARD))
                                        .build());

        PaymentMethodTokenizationParameters.Builder params =
                PaymentMethodTokenizationParameters.newBuilder();
        // Tokenization goes through the payment gateway. For STRIPE the public key fills both the
        // publishable key and the gateway merchant id, and for REALEX the store's Google Pay
        // merchant id is the gateway merchant id; any other gateway gets no gateway parameters.
        params.setPaymentMethodTokenizationType(WalletConstants.METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY);

        if (paymentGateway == PaymentGateway.STRIPE) {
            params.addParameter("gateway", "stripe");
            params.addParameter("stripe:version", "2018-09-24");
            params.addParameter("stripe:publishableKey", store.getStripeKeyPublic());
            params.addParameter("gatewayMerchantId", store.getStripeKeyPublic());
            params.addParameter("merchantId", store.getGooglePayMerchantId());
            params.addParameter("merchantName", "Sample Merchant");
        } else if (paymentGateway == PaymentGateway.REALEX) {
            params.addParameter("gateway", "globalpayments");
            params.addParameter("gatewayMerchantId", store.getGooglePayMerchantId());
        }

        request.setPaymentMethodTokenizationParameters(params.build());
        return request.build();
    }
}
