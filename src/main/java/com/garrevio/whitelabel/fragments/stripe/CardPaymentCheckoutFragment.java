/*
 * Runs a card checkout screen. onViewCreated reads the gateway name stored by fillBundle, builds
 * the matching CardPaymentStrategy, sets up the save-card checkbox and shows the basket total plus
 * the strategy's surcharge. Tapping the charge button validates the card. If loyalty points apply,
 * it re-fetches the basket to confirm the deduction is unchanged, then asks the strategy either to
 * add the card or to pay. The strategy reports back through the PaymentResultListener callbacks,
 * which show errors, continue a Stripe payment intent or navigate to the order-complete or basket
 * screen.
 */
package com.garrevio.whitelabel.fragments.stripe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.internal.MDTintHelper;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.basket.BasketFragment;
import com.garrevio.whitelabel.fragments.driverlocation.DeliveryLocationCache;
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment;
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.models.PaymentGateway;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.OrderTimeModel;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.models.user.UserDetailsCache;
import com.garrevio.whitelabel.util.PriceFormatter;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;

import javax.inject.Inject;

/**
 * Passed as the PaymentResultListener into whichever strategy onViewCreated builds, so every
 * strategy result comes back to the callbacks at the end of this class.
 */
public final class CardPaymentCheckoutFragment extends FragmentBase implements PaymentResultListener {

    @Inject
    BusinessProfile businessProfile;

    @Inject
    UCUpdateStripeSource ucUpdateStripeSource;

    @Inject
    StyleConstants styleConstants;

    @BindView(R.id.tvTotalLabel)
    TextView tvTotalLabel;

    @Inject
    Basket basket;

    @BindView(R.id.tvTotalCost)
    TextView tvTotalCost;

    @BindView(R.id.cardInputWidget)
    CardInputWidget cardInputWidget;

    @BindView(R.id.cbSaveCardForFutureCheckout)
    CheckBox cbSaveCardForFutureCheckout;

    @BindView(R.id.tvSaveCardForFutureCheckout)
    TextView tvSaveCardForFutureCheckout;

    @Inject
    UserDetailsCache userDetailsCache;

    @Inject
    BasketUserDetailsCache basketUserDetailsCache;

    @Inject
    UCOrderVerifyPayment ucOrderVerifyPayment;

    @Inject
    UCBasketGet ucBasketGet;

    @Inject
    ProgressStack progressStack;

    @Inject
    DeliveryLocationCache deliveryLocationCache;

    @BindView(R.id.tvChargeCard)
    TextView tvChargeCard;

    @Inject
    StoreCache storeCache;

    @Inject
    StripeSubscriptionsHelper stripeSubscriptionsHelper;

    @Inject
    OrdersCache ordersCache;

    /**
     * Set once in onViewCreated from the gateway argument. It stays null when that argument is
     * missing or is neither STRIPE nor REALEX, and in that case onViewCreated leaves the screen.
     */
    private CardPaymentStrategy cardPaymentStrategy;

    /**
     * Argument key holding the PaymentGateway constant's name, written by fillBundle and read back
     * in onViewCreated.
     */
    private static final String TAG_PAYMENT_GATEWAY = "TAG_PAYMENT_GATEWAY";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DI.getAppComponent().inject(this);
    }

    /**
     * putAll runs after createBaseArgs, so keys in the caller's bundle replace base keys of the
     * same name. The gateway name is written last, so it wins over any value already under that
     * key.
     */
    public static Bundle fillBundle(Bundle bundle, int tabIndex, @NonNull PaymentGateway paymentGateway) {
        Bundle base = createBaseArgs(tabIndex);
        base.putAll(bundle);
        base.putString(TAG_PAYMENT_GATEWAY, paymentGateway.name());
        return base;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_payment_checkout_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        MDTintHelper.setTint(cbSaveCardForFutureCheckout, styleConstants.COLOR_BASE_LIGHTER.get());

        tvTotalLabel.setText(R.string.stripe_label_total);

        // A business id of 705 relabels the charge button; every other id keeps the layout's text.
        if (businessProfile.businessId == 705) {
            tvChargeCard.setText("Place Order");
        }

        // Returning false leaves the touch unconsumed, so the view's normal handling still runs
        // after the keyboard is hidden.
        view.setOnTouchListener((v, event) -> {
            // This hides the soft keyboard when a touch event occurs on a view that the user
            // has not explicitly selected as focused input.
            InputMethodManager iMm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            iMm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            return false;
        });

        setToolbarTitle(getTabIndex(), getString(R.string.stripe_fragment_title));

        Store selectedStore = storeCache.getSelectedStore();
        boolean storeCanSaveCards = false;

        // A null or empty value skips strategy creation and leaves storeCanSaveCards false. A name
        // with no matching constant makes valueOf throw IllegalArgumentException.
        String tagPaymentGateway = getArguments().getString(TAG_PAYMENT_GATEWAY);
        if (tagPaymentGateway != null && !tagPaymentGateway.isEmpty()) {
            PaymentGateway paymentGateway = PaymentGateway.valueOf(tagPaymentGateway);

            // Each gateway gets its own strategy and its own store test for saved cards. STRIPE
            // also passes the store's use3DSecure2 setting.
            if (paymentGateway == PaymentGateway.STRIPE) {
                cardPaymentStrategy = new StripeCardPaymentStrategy(getActivityBase(), this, selectedStore.use3DSecure2, this);
                storeCanSaveCards = selectedStore.canManageStripeCards();
            }
            else if (paymentGateway == PaymentGateway.REALEX) {
                cardPaymentStrategy = new RealexCardPaymentStrategy(getContext(), this);
                storeCanSaveCards = selectedStore.canManageRealexCards();
            }
            // The block below sets the checkbox state and the visibility of both views again in
            // every case, so its result is what the user sees.
            cbSaveCardForFutureCheckout.setChecked(false);
            if ((!userDetailsCache.isLoggedIn()) || (storeCanSaveCards == false)) {
                cbSaveCardForFutureCheckout.setVisibility(View.GONE);
                tvSaveCardForFutureCheckout.setVisibility(View.GONE);
            }
            else {
                cbSaveCardForFutureCheckout.setVisibility(View.VISIBLE);
                tvSaveCardForFutureCheckout.setVisibility(View.VISIBLE);
            }
        }
        // For business id 267, a logged-in user at a store that saves cards gets the box ticked
        // and hidden, so every charge goes through sendAddCardRequest. The label stays visible,
        // because the block above already showed it under the same test, and it switches to the
        // automatic-save text.
        if (businessProfile.businessId == 267 && userDetailsCache.isLoggedIn() && storeCanSaveCards) {
            cbSaveCardForFutureCheckout.setChecked(true);
            cbSaveCardForFutureCheckout.setVisibility(View.GONE);
            tvSaveCardForFutureCheckout.setText(R.string.stripe_save_for_future_automatic);
        } else {
            cbSaveCardForFutureCheckout.setChecked(false);
            if (userDetailsCache.isLoggedIn() && storeCanSaveCards) {
                cbSaveCardForFutureCheckout.setVisibility(View.VISIBLE);
                tvSaveCardForFutureCheckout.setVisibility(View.VISIBLE);
            }
            else {
                cbSaveCardForFutureCheckout.setVisibility(View.GONE);
                tvSaveCardForFutureCheckout.setVisibility(View.GONE);
            }
        }

        // Returns before showTotalCost, which calls getSurcharge on the strategy.
        if (cardPaymentStrategy == null) { // Unable to create card payment strategy.
            onBackPressed();
            return;
        }

        showTotalCost();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each basket emission on the main thread refreshes the total while the basket has items;
        // an empty basket sends the user back to the basket screen.
        compositeSubscription.add(basket.obsOnMain().subscribe(basket -> {
            if (basket.isNotEmpty()) {
                showTotalCost();
            }
            else {
                performUiEventToHistoryFrag(BasketFragment.class);;
            }
        }));
    }

    private void showTotalCost() {
        // A basket total of 12.50 with a surcharge of 0.25 shows the formatted value of 12.75.
        double total = basket.getTotalCost() + cardPaymentStrategy.getSurcharge();
        tvTotalCost.setText(PriceFormatter.format(total));
    }

    @OnClick(R.id.tvChargeCard)
    void onChargeCard() {
        final Card card = cardInputWidget.getCard();

        // A null card and a card failing validateCard both end in the invalid-details dialog
        // without contacting the strategy.
        if (card != null && card.validateCard()) {
            // The deduction is copied before the basket is re-fetched. The charge goes ahead only
            // if the refreshed basket still has loyalty points with exactly the same deductCost.
            // For example, 3.00 before and 2.00 after sends the user to the basket with the
            // redemption conflict dialog.
            if (basket.loyaltyPoints != null && basket.loyaltyPoints.deductCost > 0) {
                final double deductCost = basket.loyaltyPoints.deductCost;

                // The same tag is removed in the result handler and in the final callback passed
                // to subscribe, so the progress entry is cleared on either path.
                progressStack.add(R.string.progress_verifying, "verifyLoyalty");

                ucBasketGet.requestAsync(null).subscribe(basketResult -> {
                    progressStack.remove("verifyLoyalty");

                    // A false result ends here with no charge and no dialog.
                    if (basketResult) {
                        if (basket.loyaltyPoints != null && deductCost == basket.loyaltyPoints.deductCost) {
                            // A ticked box routes the card through sendAddCardRequest instead of
                            // sendPaymentRequest.
                            if (cbSaveCardForFutureCheckout.isChecked()) {
                                cardPaymentStrategy.sendAddCardRequest(card);
                            } else {
                                cardPaymentStrategy.sendPaymentRequest(card);
                            }
                        } else {
                            performUiEventToHistoryFrag(BasketFragment.class);

                            showInfoDialog(getString(R.string.order_redemptions_conflict_title), getString(R.string.order_redemptions_conflict_body, businessProfile.loyaltyPointsName), null);
                        }
                    }
                }, true, () -> progressStack.remove("verifyLoyalty"));
            } else {
                // Same save-or-pay choice as in the loyalty branch, made without re-fetching the
                // basket.
                if (cbSaveCardForFutureCheckout.isChecked()) {
                    cardPaymentStrategy.sendAddCardRequest(card);
                } else {
                    cardPaymentStrategy.sendPaymentRequest(card);
                }
            }
        } else {
            showInfoDialog(R.string.select_time_dialog_invalid_details_title, R.string.select_time_dialog_invalid_details_body);
        }
    }

    @Override
    public void onError(String title, String message) {
        showInfoDialog(title, message, null);
    }

    @Override
    public void onPaymentVerificationResult(UCOrderVerifyPayment.Response response) {
        // Only a successful status is acted on. A client secret means a payment intent still needs
        // Stripe handling, and only a Stripe strategy receives it. With a secret and a REALEX
        // strategy, nothing happens.
        if (response.result.status) {
            if (response.result.stripePaymentIntentClientSecret != null) {
                if (cardPaymentStrategy instanceof StripeCardPaymentStrategy) {
                    ((StripeCardPaymentStrategy) cardPaymentStrategy).processStripePaymentIntent(response);
                }
            } else {
                // Without a secret, subscription businesses return to the basket and all others
                // open order complete with this fragment's arguments.
                if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
                    performUiEventToHistoryFrag(BasketFragment.class);
                }
                else {
                    performUiEvent(OrderCompleteFragment.class, getArguments());
                }
            }
        }
    }

    @Override
    public void onSubscriptionCreated(int businessOrderId) {
        // Navigates first, then marks the user as having ordered and resets delivery tracking to
        // the new business order id and the selected store's phone number. It clears freshOrderId
        // last.
        performUiEvent(OrderCompleteFragment.class, getArguments());

        userDetailsCache.setPreviouslyOrdered(true);
        ordersCache.freshOrderComplete(0);

        deliveryLocationCache.clear();
        deliveryLocationCache.setCurrentlyTrackedBusinessOrderId(businessOrderId);
        deliveryLocationCache.setStoreContactPhoneNumber(storeCache.getSelectedStore().contactPhoneNumber);
        ordersCache.freshOrderId = null;
    }

    @Override
    public void onPaymentCreateSubscription() {
        // Only a Stripe strategy can create the subscription payment; with any other strategy this
        // callback does nothing.
        if (cardPaymentStrategy instanceof StripeCardPaymentStrategy) {
            ((StripeCardPaymentStrategy) cardPaymentStrategy).processStripePaymentIntentForSubscription();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded after the base handling, and only when the strategy is the Stripe one.
        if (cardPaymentStrategy instanceof StripeCardPaymentStrategy) {
            ((StripeCardPaymentStrategy) cardPaymentStrategy).onActivityResult(requestCode, resultCode, data);
        }
    }
}
