/*
 * Lets the user pick a saved payment card for the current checkout and pay the fresh order with
 * it. The card list arrives as a Parcelable array in the arguments built by fillBundle. The
 * gateway kind (PaymentCardSaving) chosen there drives the branches: which card subtype the array
 * is copied into, which use case refreshes the list, which surcharge is added and which source
 * reference the verification request carries. Tapping a card opens a charge dialog whose confirm
 * action runs onPayNow, which may re-check loyalty redemption against a fresh basket before
 * calling sendVerificationRequest. When the server answers with a payment intent client secret,
 * StripeSCAHelper runs the extra authentication, and its callback re-enters
 * sendVerificationRequest with the intent id for the card kept in mProcessedCard.
 */
package com.garrevio.whitelabel.fragments.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.Analytics;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.fragments.paymentcards.PaymentMethodController;
import com.garrevio.whitelabel.fragments.paymentcards.PaymentMethodsListAdapter;
import com.garrevio.whitelabel.fragments.stripe.CardPaymentCheckoutFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.realex.UCGetRealexCards;
import com.garrevio.whitelabel.logic.usecases.square.UCGetSquareCards;
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer;
import com.garrevio.whitelabel.models.PaymentCardSaving;
import com.garrevio.whitelabel.models.PaymentGateway;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.LoyaltyPoints;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.payments.DisplayableCard;
import com.garrevio.whitelabel.models.payments.RealexCard;
import com.garrevio.whitelabel.models.payments.SquareCard;
import com.garrevio.whitelabel.models.payments.StripeCard;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.StripeSCAHelper;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;
import com.garrevio.whitelabel.views.DialogHelper;

import javax.inject.Inject;

import sqip.CardEntry;
import sqip.InAppPaymentsSdk;

/**
 * Implements PaymentMethodController so the list adapter, created with this fragment as its
 * controller in setupRecyclerView, reports card taps and long presses back here.
 */
public class SelectPaymentCardFragment extends FragmentBase implements PaymentMethodController {

    /**
     * Argument keys: the first holds the cards array, the second the PaymentCardSaving constant
     * stored by name() so onViewCreated can restore it with valueOf.
     */
    private static final String                     TAG_PAYMENT_METHODS      = "TAG_PAYMENT_METHODS";
    private static final String                     TAG_PAYMENT_CARD_SAVING  = "TAG_PAYMENT_CARD_SAVING";

    @BindView(R.id.rvPaymentCards)                  RecyclerView            rvPaymentCards;
    @BindView(R.id.tvListEmptyHint)                 TextView                tvListEmptyHint;
    @BindView(R.id.srlRefresh)                      SwipeRefreshLayout      srlRefresh;
    @BindView(R.id.btnUseOtherPaymentCard)          Button                  btnUseOtherPaymentCard;

    @Inject                                         UCBasketGet             ucBasketGet;
    @Inject                                         UCGetStripeCustomer     ucGetStripeCustomer;
    @Inject                                         UCGetRealexCards        ucGetRealexCards;
    @Inject                                         UserDetailsCache        userDetailsCache;
    @Inject                                         Analytics               analytics;
    @Inject                                         ProgressStack           progressStack;
    @Inject                                         Basket                  basket;
    @Inject                                         OrdersCache             ordersCache;
    @Inject                                         UCOrderVerifyPayment    ucOrderVerifyPayment;
    @Inject                                         StyleConstants          styleConstants;
    @Inject                                         DeliveryLocationCache   deliveryLocationCache;
    @Inject                                         StoreCache              storeCache;
    @Inject                                         BusinessProfile         businessProfile;
    @Inject                                         Constants               constants;
    @Inject                                         StripeSubscriptionsHelper stripeSubscriptionsHelper;
    @Inject                                         UCGetSquareCards        ucGetSquareCards;


    /**
     * Set from the selected store in onViewCreated; its storeId and use3DSecure2 feed the refresh
     * requests and the verification request.
     */
    private Store                                   store;
    private PaymentMethodsListAdapter               listAdapter;
    /**
     * Gateway kind read from the arguments; when it is null or matches none of the three handled
     * constants, the refresh, other-card, surcharge and source-reference branches all skip, and
     * getSurcharge returns 0.0.
     */
    private PaymentCardSaving                       paymentCardSaving;

    private StripeSCAHelper                         stripeSCAHelper;
    /**
     * Card last passed to onPayNow, kept so the asynchronous authentication callbacks can re-send
     * verification for the same card after the dialog has closed.
     */
    private DisplayableCard                         mProcessedCard;


    /**
     * Starts from createBaseArgs for the tab, copies in every entry of the given bundle, then adds
     * the cards and the gateway name; the two keys added last overwrite same-named entries from
     * the incoming bundle. Calling name() on a null paymentCardSaving throws NullPointerException.
     */
    public static Bundle fillBundle(Bundle bundle, int currentTabIndex, DisplayableCard[] cards, @NonNull PaymentCardSaving paymentCardSaving ) {
        Bundle bundleReturn = createBaseArgs(currentTabIndex);
        bundleReturn.putAll(bundle);
        bundleReturn.putParcelableArray(TAG_PAYMENT_METHODS, cards);
        bundleReturn.putString(TAG_PAYMENT_CARD_SAVING, paymentCardSaving.name());
        return bundleReturn;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.select_payment_card_fragment, container, false);
    }


    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        // Views are bound and dependencies injected before anything below touches the fields they
        // fill.
        ButterKnife.bind(this, v);
        DI.getAppComponent().inject(this);

        btnUseOtherPaymentCard.setText(R.string.select_payment_card_fragment_use_other_payment_card);

        // With no selected store a dialog explains it, naming the store term from the business
        // profile, and the fragment navigates back.
        Store selectedStore = storeCache.getSelectedStore();
        if(selectedStore != null)
            store = selectedStore;
        else {
            showDialog(getString(R.string.select_payment_card_fragment_no_store_selected_dialog_header),
                    getString(R.string.select_payment_card_fragment_no_store_selected_dialog_content, getString(businessProfile.getStoreNamePerNameModel(false))),
                    null);
            onBackPressed();
        }

        setToolbarTitle(getTabIndex(), "Select Payment Card");
        analytics.screenHit("Select Payment Card Fragment");

        // Pull-to-refresh reloads the saved cards from the server for the current gateway.
        srlRefresh.setOnRefreshListener(this::sendGetStoredPaymentCardsRequest);

        // The adapter must exist before the cards from the arguments are pushed into it below.
        setupRecyclerView(rvPaymentCards);

        // A missing or empty gateway name sends the user back instead of being parsed; valueOf
        // throws IllegalArgumentException for a name that is not a constant.
        final String extraPCTypesStr = getArguments().getString(TAG_PAYMENT_CARD_SAVING);
        if( extraPCTypesStr != null && !extraPCTypesStr.isEmpty() ) {
            paymentCardSaving = PaymentCardSaving.valueOf(extraPCTypesStr);
        } else onBackPressed();


        // System.arraycopy checks each element against the concrete card array type and throws
        // ArrayStoreException on a mismatch, e.g. a RealexCard inside a stripe list. A missing or
        // empty array leaves the adapter unchanged, so checkEmptyView then shows the hint.
        Parcelable[] extraCards = getArguments().getParcelableArray(TAG_PAYMENT_METHODS);
        if( extraCards != null && extraCards.length > 0 ) {

            if(paymentCardSaving == PaymentCardSaving.stripe) {
                StripeCard[] cards = new StripeCard[extraCards.length];
                System.arraycopy(extraCards, 0, cards, 0, extraCards.length);
                listAdapter.update(cards, null);
            }
            else if (paymentCardSaving == PaymentCardSaving.realex) {
                RealexCard[] cards = new RealexCard[extraCards.length];
                System.arraycopy(extraCards, 0, cards, 0, extraCards.length);
                listAdapter.update(cards, null);
            }
            else if (paymentCardSaving == PaymentCardSaving.square) {
                SquareCard[] cards = new SquareCard[extraCards.length];
                System.arraycopy(extraCards, 0, cards, 0, extraCards.length);
                listAdapter.update(cards, null);
            }

        }

        // Shows either the list or the empty hint, based on the adapter's current count.
        checkEmptyView();

        // Built with the store looked up above; onPayNow, sendVerificationRequest and
        // onActivityResult all use this one helper instance.
        this.stripeSCAHelper = new StripeSCAHelper(getActivityBase(), this, selectedStore, stripeSubscriptionsHelper);
    }


    /**
     * The adapter gets the basket and this fragment as controller, so taps come back through
     * onPaymentMethodTap.
     */
    private void setupRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new PaymentMethodsListAdapter(basket, this);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(listAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Added to compositeSubscription; while it is active, a basket that becomes empty sends
        // navigation back to BasketFragment in history, since nothing is left to pay for.
        compositeSubscription.add( basket.obsOnMain().subscribe(basket -> {
            if( !basket.isNotEmpty() )
                performUiEventToHistoryFrag(BasketFragment.class);
        }) );
    }


    @Override
    public void onPaymentMethodTap(@NonNull DisplayableCard card) {

        // Brand and last four digits default to empty strings so the dialog text never shows null;
        // the brand is uppercased for display.
        String cardBrand = "";
        if( card.getBrand() != null )
            cardBrand = card.getBrand().toUpperCase();

        String cardLast4 = "";
        if( card.getLast4() != null )
            cardLast4 = card.getLast4();


        final LinearLayout modalView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.card_charge_dialog, null);
        final TextView tvTitle = modalView.findViewById(R.id.tvChargeCardDialogTitle);
        final TextView tvContent = modalView.findViewById(R.id.tvChargeCardDialogContent);
        final EditText etCVC = modalView.findViewById(R.id.etChargeCardDialogCVC);

        // Title shows the gateway surcharge plus the basket total, e.g. a 12.00 total with a 0.50
        // surcharge gives 12.50 to format. This is the same surcharge sent with verification.
        tvTitle.setText( PriceFormatter.format(getSurcharge() + basket.getTotalCost()) );

        // Only RealexCard asks for a CVC; StripeCard and SquareCard hide the field and use their
        // own wording. Any other subtype leaves both the field and the content text as inflated.
        if (card instanceof StripeCard || card instanceof SquareCard) {
            etCVC.setVisibility(View.GONE);
            tvContent.setText( getResources().getString(R.string.card_charge_dialog_content_stripe, cardBrand, cardLast4) );
        } else if(card instanceof RealexCard) {
            etCVC.setVisibility(View.VISIBLE);
            tvContent.setText( getResources().getString(R.string.card_charge_dialog_content_realex, cardBrand, cardLast4) );
        }


        final MaterialDialog.Builder builder = DialogHelper.builderWithAppStyle(getContext());
        final MaterialDialog dialog = builder
                .customView(modalView, true)
                .positiveText(getResources().getString(R.string.card_charge_dialog_positive_text))
                .onPositive((materialDialog, dialogAction) -> {
                    onPayNow(card, etCVC.getText().toString());
                })
                .negativeText(getResources().getString(R.string.card_charge_dialog_negative_text))
                .onNegative((materialDialog, dialogAction) -> {
                    if( materialDialog != null ) {
                        materialDialog.cancel();
                    }
                })
                .show();

        // For RealexCard the confirm button starts disabled, and the watcher below enables it.
        // This must run after show(), because the action button is read from the built dialog.
        if(card instanceof RealexCard) {

            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

            etCVC.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    final String cvc = s.toString();
                    // Fewer than three characters keeps confirm disabled, e.g. "12" disables while
                    // "123" or "1234" enables; no upper limit or digit check is made here.
                    if(cvc == null || cvc.isEmpty() || cvc.length() < 3) {
                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                    } else {
                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);

                    }
                }
            });
        }
    }


    /**
     * Long press is accepted but does nothing on this screen.
     */
    @Override
    public void onPaymentMethodLongPress(@NonNull DisplayableCard card) {

    }


    /**
     * Reloads saved cards for the current gateway. During the request the other-card button is
     * hidden and the spinner is shown; both are restored on success, on a null answer and on
     * error. Success replaces the adapter contents and re-evaluates the empty hint, while a null
     * answer or an error only shows a toast and keeps the old list.
     */
    public void sendGetStoredPaymentCardsRequest() {

        if( paymentCardSaving == PaymentCardSaving.stripe) {

            btnUseOtherPaymentCard.setVisibility(View.INVISIBLE);
            srlRefresh.setRefreshing(true);

            // Stripe cards come from the customer record fetched for the store, with the store's
            // 3D Secure 2 flag passed along; convertResult turns that record into displayable
            // cards.
            ucGetStripeCustomer
                    .requestAsync( UCGetStripeCustomer.createRequest(store.storeId, store.use3DSecure2, false) )
                    .subscribe(success -> {

                        btnUseOtherPaymentCard.setVisibility(View.VISIBLE);
                        srlRefresh.setRefreshing(false);

                        if(success != null) {
                            listAdapter.update( UCGetStripeCustomer.convertResult(success.result), null );
                            checkEmptyView();
                        } else {
                            Toast.makeText(getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();
                        }
                    }, true, () -> {
                        btnUseOtherPaymentCard.setVisibility(View.VISIBLE);
                        srlRefresh.setRefreshing(false);

                        Toast.makeText(getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();

                    });
        }
        else if( paymentCardSaving == PaymentCardSaving.realex) {

            btnUseOtherPaymentCard.setVisibility(View.INVISIBLE);
            srlRefresh.setRefreshing(true);

            // Realex cards are read from the result's cards list for the store.
            ucGetRealexCards
                    .requestAsync( UCGetRealexCards.createRequest(store.storeId) )
                    .subscribe(success -> {

                        btnUseOtherPaymentCard.setVisibility(View.VISIBLE);
                        srlRefresh.setRefreshing(false);

                        if(success != null) {
                            listAdapter.update( UCGetRealexCards.convertResult(success.result.cards), null );
                            checkEmptyView();
                        } else {
                            Toast.makeText(getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();
                        }
                    }, true, () -> {
                        btnUseOtherPaymentCard.setVisibility(View.VISIBLE);
                        srlRefresh.setRefreshing(false);

                        Toast.makeText(getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();

                    });
        }
        else if( paymentCardSaving == PaymentCardSaving.square) {

            btnUseOtherPaymentCard.setVisibility(View.INVISIBLE);
            srlRefresh.setRefreshing(true);

            // The Square request takes only the store id; a null answer and a null result both
            // count as failure.
            ucGetSquareCards
                    .requestAsync(store.storeId)
                    .subscribe(success -> {

                                btnUseOtherPaymentCard.setVisibility(View.VISIBLE);
                                srlRefresh.setRefreshing(false);

                                if (success == null || success.result == null)
                                    Toast.makeText(getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();
                                else {
                                    listAdapter.update(UCGetSquareCards.convertResult(success.result.cards), null);
                                    checkEmptyView();
                                }

                            }, true,
                            () -> {

                                btnUseOtherPaymentCard.setVisibility(View.VISIBLE);
                                srlRefresh.setRefreshing(false);

                                Toast.makeText(getContext(), "Couldn't refresh payment cards list", Toast.LENGTH_SHORT).show();

                            });
        }

    }


    /**
     * Hides the list and shows the hint when the adapter has zero items, otherwise the reverse;
     * called after each adapter update in this class.
     */
    public void checkEmptyView() {

        int listCount = listAdapter.getItemCount();
        if( listCount > 0 ) {
            rvPaymentCards.setVisibility(View.VISIBLE);
            tvListEmptyHint.setVisibility(View.GONE);
        } else {
            rvPaymentCards.setVisibility(View.GONE);
            tvListEmptyHint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Pays with a card that is not saved. Stripe and Realex open CardPaymentCheckoutFragment with
     * the current arguments and the matching gateway. Square requires the store to accept it and
     * to have an application id, and then launches the SDK card entry screen, whose result arrives
     * in onActivityResult. If those Square conditions fail, the tap does nothing.
     */
    @OnClick(R.id.btnUseOtherPaymentCard)
    public void onUseOtherPaymentCard() {

        if( paymentCardSaving == PaymentCardSaving.stripe) {

            performUiEvent(CardPaymentCheckoutFragment.class,
                    CardPaymentCheckoutFragment.fillBundle(getArguments(), getTabIndex(), PaymentGateway.STRIPE)
            );
        }
        else if( paymentCardSaving == PaymentCardSaving.realex) {

            performUiEvent(CardPaymentCheckoutFragment.class,
                    CardPaymentCheckoutFragment.fillBundle(getArguments(), getTabIndex(), PaymentGateway.REALEX)
            );
        }
        else if (paymentCardSaving == PaymentCardSaving.square && store.acceptsSquare() && store.getSquareApplicationId() != null) {

            // The application id must be set before the card entry activity starts.
            InAppPaymentsSdk.setSquareApplicationId(store.getSquareApplicationId());
            CardEntry.startCardEntryActivity(getActivity());
        }

    }

    /**
     * Takes one of three paths. When the business id matches and no SCA verification is in
     * progress, a subscription payment runs through the SCA helper, with the card's source id
     * stored as the client secret. Otherwise a basket with a loyalty deduction above zero is
     * refreshed first, and anything else goes straight to verification.
     */
    public void onPayNow(DisplayableCard processedCard, String cvc) {

        this.mProcessedCard = processedCard;
        final LoyaltyPoints loyaltyPoints = this.basket.loyaltyPoints;

        if(businessProfile.businessId == 267 && !stripeSubscriptionsHelper.getSCAVerificationInProgress()) {
            stripeSubscriptionsHelper.setStripePaymentIntentClientSecret(mProcessedCard.getCardSourceId());
            // The first callback is empty. Only the subscription-id callback acts: it opens the
            // completion screen, marks the user as having ordered, and resets the order and
            // tracking caches with the subscription id as the tracked order.
            stripeSCAHelper.processStripePaymentIntentForSubscription(null ,
                    paymentIntentClientSecret -> {
                    },
                    subscriptionId -> {
                        performUiEvent(OrderCompleteFragment.class, getArguments());
                        userDetailsCache.setPreviouslyOrdered(true);
                        ordersCache.freshOrderComplete(0);
                        deliveryLocationCache.clear();
                        deliveryLocationCache.setCurrentlyTrackedBusinessOrderId(subscriptionId);
                        deliveryLocationCache.setStoreContactPhoneNumber(storeCache.getSelectedStore().contactPhoneNumber);
                        ordersCache.freshOrderId = null;
                    });
        }
        else if(loyaltyPoints != null && loyaltyPoints.deductCost > 0.00) { //send a fresh get basket request to verify we can redeem

            // The deduction is captured before the refresh so it can be compared with the value
            // the basket holds afterwards.
            final double deductCost = loyaltyPoints.deductCost;
            progressStack.add(R.string.progress_verifying, "verifyLoyalty");
            // After a successful refresh the basket's loyalty points are read again. If they are
            // gone or the deduction changed, e.g. 5.00 before and 3.00 after, the user goes back
            // to the basket with a conflict dialog instead of being charged. A false result only
            // clears the progress entry.
            ucBasketGet.requestAsync(null).subscribe(success -> {
                progressStack.remove("verifyLoyalty");

                if(success) {

                    final LoyaltyPoints confirmLoyaltyPoints = this.basket.loyaltyPoints;
                    if (confirmLoyaltyPoints == null || deductCost != confirmLoyaltyPoints.deductCost) {
                        performUiEventToHistoryFrag(BasketFragment.class);
                        showInfoDialog(getString(R.string.order_redemptions_conflict_title), getString(R.string.order_redemptions_conflict_body, businessProfile.loyaltyPointsName), null);
                    } else sendVerificationRequest(processedCard, cvc);

                }

            }, true, () -> {
                progressStack.remove("verifyLoyalty");
            });
        } else {
            sendVerificationRequest(processedCard, cvc);
        }

    }

    /**
     * Returns the basket's surcharge for the gateway matching paymentCardSaving, or 0.0 when none
     * matches; the dialog title and the verification request both use this value.
     */
    public double getSurcharge() {
        double surcharge = 0.0;
        if(paymentCardSaving == PaymentCardSaving.stripe) surcharge = basket.getSurchargesForGateway(PaymentGateway.STRIPE);
        else if(paymentCardSaving == PaymentCardSaving.realex) surcharge = basket.getSurchargesForGateway(PaymentGateway.REALEX);
        else if(paymentCardSaving == PaymentCardSaving.square) surcharge = basket.getSurchargesForGateway(PaymentGateway.SQUARE);

        return surcharge;
    }

    /**
     * Entry point without a payment intent id, used for the first verification attempt.
     */
    private void sendVerificationRequest(@NonNull DisplayableCard card, String cvc) {
        sendVerificationRequest(card, cvc, null);
    }

    /**
     * Builds and sends the payment verification for the fresh order. The source reference is set
     * only when the card subtype matches paymentCardSaving; a mismatch leaves it unset. The Realex
     * id goes through String.valueOf, and only Realex sends the CVC.
     */
    private void sendVerificationRequest(@NonNull DisplayableCard card, String cvc, String stripePaymentIntentId) {

        final UCOrderVerifyPayment.Request request = new UCOrderVerifyPayment.Request();

        if( paymentCardSaving == PaymentCardSaving.stripe && card instanceof StripeCard ) {
            StripeCard stripeCard = (StripeCard)card;
            request.paymentGatewaySourceRef = stripeCard.id;
        }
        else if (paymentCardSaving == PaymentCardSaving.realex && card instanceof RealexCard) {
            RealexCard realexCard = (RealexCard)card;
            request.paymentGatewaySourceRef = String.valueOf( realexCard.id );
            request.CVC = cvc;
        }
        else if( paymentCardSaving == PaymentCardSaving.square && card instanceof SquareCard ) {
            SquareCard squareCard = (SquareCard)card;
            request.paymentGatewaySourceRef = squareCard.id;
        }

        request.orderId = ordersCache.freshOrderId;
        request.checkStripeSource = false;
        request.paymentGatewaySurcharge = getSurcharge();


        // For a StripeCard in a store using 3D Secure 2, the request asks for client-side
        // authentication with the configured return URL. On the second pass the intent id returned
        // by the helper is attached.
        if(card instanceof StripeCard && store.use3DSecure2) {
            request.client3DSecure2Enabled = true;
            request.stripeReturnURL = constants.STRIPE_RETURN_URL;
            request.useStripeSDK = true;

            if(stripePaymentIntentId != null) request.stripePaymentIntentId = stripePaymentIntentId;
        }

        progressStack.add(R.string.progress_verifying_payment, "sendVerificationRequest");
        // A true status with a client secret means more authentication is needed: the helper
        // handles it, and its callback re-sends verification for mProcessedCard with the intent id
        // and no CVC. A true status without a secret completes the payment; subscription
        // businesses return to the basket, others open the completion screen. A false status
        // reloads the saved cards, and the error callback only clears the progress entry.
        ucOrderVerifyPayment.requestAsync(request).subscribe(success -> {
            progressStack.remove("sendVerificationRequest");

            if( success.result.status ) {

                if(success.result.stripePaymentIntentClientSecret != null) {

                    if(stripeSCAHelper != null)
                        stripeSCAHelper.processStripePaymentIntent(success.result.stripePaymentIntentClientSecret,
                        paymentIntentId -> {
                           sendVerificationRequest(mProcessedCard, null, paymentIntentId);
                        });
                }
                else {
                    if(businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) performUiEventToHistoryFrag(BasketFragment.class);
                    else performUiEvent(OrderCompleteFragment.class, getArguments());
                }
            }
            else sendGetStoredPaymentCardsRequest();

        }, true, () -> {
            progressStack.remove("sendVerificationRequest");
        });
    }

    /**
     * Verifies a card entry nonce, sent as paymentGatewayRef rather than as a source reference,
     * with the surcharge supplied by the caller. Only a true status navigates to completion;
     * otherwise only the progress entry is removed.
     */
    public void verifySquareCardPayment( String paymentGatewayRef, double paymentGatewaySurcharge ) {

        final UCOrderVerifyPayment.Request request = new UCOrderVerifyPayment.Request();

        request.paymentGatewayRef = paymentGatewayRef;
        request.orderId = ordersCache.freshOrderId;
        request.paymentGatewaySurcharge = paymentGatewaySurcharge;

        progressStack.add(R.string.progress_verifying_payment, "verifyPayment" );
        ucOrderVerifyPayment.requestAsync(request).subscribe(success -> {
            progressStack.remove("verifyPayment");

            if( success.result.status ) performUiEvent(OrderCompleteFragment.class, getArguments());

        }, true, () -> {
            progressStack.remove("verifyPayment");
        });

    }


    /**
     * Every activity result reaches both handlers. A successful card entry result is verified with
     * its nonce and the Square surcharge. The SCA helper receives the request and result codes,
     * and its callback re-sends verification for mProcessedCard with the intent id.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        CardEntry.handleActivityResult(data, result -> {
            if (result.isSuccess())
                verifySquareCardPayment(result.getSuccessValue().getNonce(), basket.getSurchargesForGateway(PaymentGateway.SQUARE));
        });

        if(stripeSCAHelper != null)
            stripeSCAHelper.onActivityResultPayment(requestCode, resultCode, data, paymentIntentId -> {
                sendVerificationRequest(mProcessedCard, null, paymentIntentId);
            });

    }
}
