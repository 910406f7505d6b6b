/*
 * Runs Stripe card payments for the selected store along one of two paths fixed at construction:
 * an older token and source flow, or a PaymentMethod flow with SCA handling. The constructor
 * injects dependencies, reads the store's currency and public key, initialises
 * PaymentConfiguration and builds a Stripe client, optionally bound to a connected account. In the
 * source flow, a created source is registered through UCUpdateStripeSource, then paid with a token
 * that UCOrderVerifyPayment verifies. In the PaymentMethod flow, the created method is kept in
 * mProcessedPaymentMethod and verified. processStripePaymentIntent,
 * processStripePaymentIntentForSubscription and onActivityResult then re-enter verification
 * through StripeSCAHelper callbacks. Each async step adds a ProgressStack entry under its own tag
 * and removes it in the success callback, the error callback or the third subscribe argument.
 */
package com.garrevio.whitelabel.fragments.stripe;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.contextstack.ProgressStack;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.fragments.checkout.address.CountryData;
import com.garrevio.whitelabel.fragments.checkout.address.CountryDataHelper;
import com.garrevio.whitelabel.logic.usecases.orders.UCOrderVerifyPayment;
import com.garrevio.whitelabel.logic.usecases.stripe.UCUpdateStripeSource;
import com.garrevio.whitelabel.models.PaymentGateway;
import com.garrevio.whitelabel.models.basket.Basket;
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.orders.OrdersCache;
import com.garrevio.whitelabel.models.user.StoreCache;
import com.garrevio.whitelabel.util.StripeSCAHelper;
import com.garrevio.whitelabel.util.StripeSubscriptionsHelper;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.model.Address;
import com.stripe.android.model.Card;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;
import com.stripe.android.model.Token;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class StripeCardPaymentStrategy implements CardPaymentStrategy {
    /**
     * Shared tag for setLoading, so a later remove clears exactly the entry that the earlier add
     * created. Token and verification steps use their own tags instead.
     */
    private static final String PS_TAG = "stripestrategy";

    @Inject
    StripeSubscriptionsHelper stripeSubscriptionsHelper;

    @Inject
    Basket basket;

    @Inject
    BasketUserDetailsCache basketUserDetailsCache;

    @Inject
    BusinessProfile businessProfile;

    @Inject
    StoreCache storeCache;

    @Inject
    CountryDataHelper countryDataHelper;

    @Inject
    Constants constants;

    @Inject
    ProgressStack progressStack;

    @Inject
    OrdersCache ordersCache;

    @Inject
    UCUpdateStripeSource ucUpdateStripeSource;

    @Inject
    UCOrderVerifyPayment ucOrderVerifyPayment;

    private Stripe stripe;
    private String stripePublicKey;
    private Context context;
    private FragmentBase fragmentBase;
    private ActivityBase activityBase;
    private PaymentResultListener paymentResultListener;
    private Store store;
    private String currencyCode;
    private boolean usePaymentMethodWorkflow;

    private StripeSCAHelper stripeSCAHelper;
    /**
     * Set only when createPaymentMethod succeeds and cleared when it starts.
     * sendStripeVerificationRequestSCA reads its id, so it must be non-null before any
     * verification call.
     */
    private PaymentMethod mProcessedPaymentMethod;
    /**
     * Stored so that later SCA re-entries resend the same save flag the payment started with.
     */
    private boolean mSavePaymentMethod;

    /**
     * DI injection must come first, because storeCache is read straight after. The selected store
     * must be non-null, or reading its currencyCode throws.
     */
    public StripeCardPaymentStrategy(ActivityBase activityBase, FragmentBase fragmentBase, boolean usePaymentMethodWorkflow, @NonNull PaymentResultListener paymentResultListener) {
        DI.getAppComponent().inject(this);
        this.context = activityBase;
        this.activityBase = activityBase;
        this.fragmentBase = fragmentBase;
        this.paymentResultListener = paymentResultListener;
        this.usePaymentMethodWorkflow = usePaymentMethodWorkflow;
        this.store = storeCache.getSelectedStore();
        this.currencyCode = store.currencyCode;
        this.stripePublicKey = store.getStripeKeyPublic();
        // The global PaymentConfiguration gets the same public key as the Stripe client built
        // below.
        PaymentConfiguration.init(context, stripePublicKey);

        // The connected account id is used only when it is non-null and non-empty; an empty string
        // counts as absent.
        if (store.connectedStripeId != null && store.connectedStripeId.length() > 0) {
            this.stripe = new Stripe(context, this.stripePublicKey, store.connectedStripeId);
        } else {
            this.stripe = new Stripe(context, this.stripePublicKey);
        }
        stripeSCAHelper = new StripeSCAHelper(activityBase, fragmentBase, store, stripeSubscriptionsHelper);
    }

    /**
     * true pushes the updating-card message under PS_TAG and false removes it by tag, so calls
     * should come in add/remove pairs.
     */
    void setLoading(boolean loading) {
        if (loading) {
            progressStack.add(R.string.progress_updating_card, PS_TAG);
        } else {
            progressStack.remove(PS_TAG);
        }
    }

    @Override
    public double getSurcharge() {
        // The basket surcharge for the STRIPE gateway; both verification requests put this value
        // in paymentGatewaySurcharge.
        return basket.getSurchargesForGateway(PaymentGateway.STRIPE);
    }

    @Override
    public void sendAddCardRequest(Card card) {
        // A null or invalid card ends the call here: no request is made and the listener is not
        // notified.
        if (card != null && card.validateCard()) {
            if (usePaymentMethodWorkflow) {
                // Adding a card asks the verification request to save the method, while
                // sendPaymentRequest passes false.
                createPaymentMethod(card, true);
            } else {
                createStripeSource(card);
            }
        }
    }

    @Override
    public void sendPaymentRequest(Card card) {
        // Unlike sendAddCardRequest, this does not validate the card. The source flow also calls
        // it after a source has been registered.
        if (usePaymentMethodWorkflow) {
            createPaymentMethod(card, false);
        } else {
            createStripeToken(card);
        }
    }

    public void createStripeSource(Card inputCard) {
        // Billing address fields come from the basket user details, and the country is turned into
        // its ISO code through CountryDataHelper.
        CountryData countryData = countryDataHelper.getCountry(basketUserDetailsCache.getCountry());
        final Card card = inputCard.toBuilder()
                .currency(currencyCode)
                .addressLine1(basketUserDetailsCache.getAddressLine1())
                .addressZip(basketUserDetailsCache.getPostcode())
                .addressCountry(countryData.getIsoCode())
                .build();
        SourceParams sourceParams = SourceParams.createCardParams(card);
        // The currency goes on the params as well as on the rebuilt card.
        sourceParams.setCurrency(currencyCode);
        setLoading(true);
        stripe.createSource(sourceParams, new ApiResultCallback<Source>() {
            @Override
            public void onSuccess(Source source) {
                // The loading entry stays up through registration and is removed only in
                // sendUpdateStripeSourceRequest's callbacks.
                sendUpdateStripeSourceRequest(source, card);
            }

            @Override
            public void onError(@NotNull Exception error) {
                setLoading(false);
                paymentResultListener.onError(context.getString(R.string.update_payment_card_fragment_update_card_issue_title), UCUpdateStripeSource.getErrorMessage(error.getLocalizedMessage()));
            }
        });
    }

    public void sendUpdateStripeSourceRequest(Source source, Card sourceCard) {
        UCUpdateStripeSource.Request request = UCUpdateStripeSource.createAddCardRequest(store.storeId, source.getId());
        ucUpdateStripeSource.requestAsync(request)
                .subscribe(response -> {
                    setLoading(false);
                    // The enriched card is reused. This method only runs when
                    // usePaymentMethodWorkflow is false, so sendPaymentRequest goes on to
                    // createStripeToken.
                    if (response.result.status) {
                        sendPaymentRequest(sourceCard);
                    } else if (response.result.error != null) {
                        paymentResultListener.onError(context.getString(R.string.update_payment_card_fragment_update_card_issue_title), UCUpdateStripeSource.getErrorMessage(response.result.error.code));
                    } else {
                        paymentResultListener.onError(context.getString(R.string.update_payment_card_fragment_update_card_issue_title), context.getString(R.string.update_payment_card_fragment_update_card_issue_message));
                    }
                }, true, () -> setLoading(false));
    }

    public void createStripeToken(Card card) {
        progressStack.add(R.string.progress_creating_payment, "doPayment");
        stripe.createToken(card, new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                progressStack.remove("doPayment");
                // The surcharge is read when the token arrives, not when the request started, so
                // basket changes in between are reflected.
                sendStripeVerificationRequest(token, getSurcharge());
            }

            @Override
            public void onError(@NotNull Exception error) {
                progressStack.remove("doPayment");
                paymentResultListener.onError(context.getString(R.string.stripe_error_title), error.getLocalizedMessage());
            }
        });
    }

    private void sendStripeVerificationRequest(Token token, double paymentGatewaySurcharge) {
        UCOrderVerifyPayment.Request request = new UCOrderVerifyPayment.Request();
        // The token id is the gateway reference, and the order id comes from
        // ordersCache.freshOrderId, so that order must already exist.
        request.paymentGatewayRef = token.getId();
        request.orderId = ordersCache.freshOrderId;
        request.checkStripeSource = false;
        request.paymentGatewaySurcharge = paymentGatewaySurcharge;
        progressStack.add(R.string.progress_verifying_payment, "sendVerificationRequest");

        ucOrderVerifyPayment.requestAsync(request)
                .subscribe(response -> {
                    progressStack.remove("sendVerificationRequest");
                    paymentResultListener.onPaymentVerificationResult(response);
                }, true, () -> {
                    progressStack.remove("sendVerificationRequest");
                });
    }

    public void createPaymentMethod(Card card, boolean savePaymentMethod) {
        // Clears any method from an earlier attempt before the new request starts.
        mProcessedPaymentMethod = null;
        mSavePaymentMethod = savePaymentMethod;
        CountryData countryData = countryDataHelper.getCountry(basketUserDetailsCache.getCountry());
        Address address = new Address.Builder()
                .setLine1(basketUserDetailsCache.getAddressLine1())
                .setPostalCode(basketUserDetailsCache.getPostcode())
                .setCountry(countryData.getIsoCode())
                .build();
        PaymentMethod.BillingDetails.Builder billingDetailsBuilder = new PaymentMethod.BillingDetails.Builder().setAddress(address);
        billingDetailsBuilder.setName(basketUserDetailsCache.getFullName());
        billingDetailsBuilder.setEmail(basketUserDetailsCache.getEmail());
        billingDetailsBuilder.setPhone(basketUserDetailsCache.getTelephone());
        // Configure the payment method params with card details and billing details
        PaymentMethodCreateParams params = PaymentMethodCreateParams.create(card.toPaymentMethodParamsCard(), billingDetailsBuilder.build());
        setLoading(true);
        stripe.createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {
            @Override
            public void onSuccess(@NonNull PaymentMethod result) {
                setLoading(false);
                mProcessedPaymentMethod = result;
                stripeSubscriptionsHelper.setStripePaymentIntentClientSecret(result.id);
                // Passes the stored mSavePaymentMethod, not the parameter, with no intent id
                // because this is the first verification attempt.
                sendStripeVerificationRequestSCA(mSavePaymentMethod, null);
            }

            @Override
            public void onError(@NonNull Exception error) {
                // Failures here go to a dialog on the fragment, not to the listener. A null or
                // empty message is replaced with the generic update-card text.
                setLoading(false);
                String message = error.getLocalizedMessage();
                String title = activityBase.getString(R.string.update_payment_card_fragment_update_card_issue_title);
                if (message == null || message.isEmpty()) {
                    message = activityBase.getString(R.string.update_payment_card_fragment_update_card_issue_message);
                }
                fragmentBase.showDialog(title, message, null);
            }
        });
    }

    /**
     * stripePaymentIntentId is null on the first call and set when the call comes back from SCA
     * handling. A null mProcessedPaymentMethod would throw when its id is read.
     */
    private void sendStripeVerificationRequestSCA(boolean savePaymentMethod, String stripePaymentIntentId) {
        // Business 267 creates a subscription first unless an SCA verification is in progress
        if (businessProfile.businessId == 267 && !stripeSubscriptionsHelper.getSCAVerificationInProgress()) {
            paymentResultListener.onPaymentCreateSubscription();
            return;
        }
        // The in-progress flag is cleared before sending, so a later call for business 267 returns
        // to the subscription branch unless the flag is set again.
        stripeSubscriptionsHelper.setSCAVerificationInProgress(false);
        UCOrderVerifyPayment.Request request = new UCOrderVerifyPayment.Request();
        request.paymentGatewayRef = mProcessedPaymentMethod.id;
        request.orderId = ordersCache.freshOrderId;
        request.checkStripeSource = false;
        request.paymentGatewaySurcharge = getSurcharge();

        // The field is only ever set to true here; when savePaymentMethod is false, the request's
        // default value is left as it is.
        if (savePaymentMethod) {
            request.savePaymentMethod = true;
        }
        // These 3DS2 fields go on the request only in the PaymentMethod flow.
        if (usePaymentMethodWorkflow) {
            request.client3DSecure2Enabled = true;
            request.stripeReturnURL = constants.STRIPE_RETURN_URL;
            request.useStripeSDK = true;

            // The intent id is added only on re-entry after SCA, where a helper callback supplies
            // it.
            if (stripePaymentIntentId != null) {
                request.stripePaymentIntentId = stripePaymentIntentId;
            }
        }
        progressStack.add(R.string.progress_verifying_payment, "sendVerificationRequestSCA");

        ucOrderVerifyPayment.requestAsync(request)
                .subscribe(response -> {
                    progressStack.remove("sendVerificationRequestSCA");
                    paymentResultListener.onPaymentVerificationResult(response);
                }, true, () -> {
                    progressStack.remove("sendVerificationRequestSCA");
                });
    }

    /**
     * Hands the server's client secret to the helper. When the helper reports an intent id,
     * verification runs again with the same save flag.
     */
    public void processStripePaymentIntent(UCOrderVerifyPayment.Response response) {
        if (stripeSCAHelper != null) {
            stripeSCAHelper.processStripePaymentIntent(response.result.stripePaymentIntentClientSecret, stripePaymentIntentId -> {
                sendStripeVerificationRequestSCA(mSavePaymentMethod, stripePaymentIntentId);
            });
        }
    }

    public void processStripePaymentIntentForSubscription() {
        if (stripeSCAHelper != null) {
            // A null first argument is passed. An intent id from the helper re-runs verification,
            // and a subscription id is forwarded to the listener.
            stripeSCAHelper.processStripePaymentIntentForSubscription(null,
                    stripePaymentIntentId -> sendStripeVerificationRequestSCA(mSavePaymentMethod, stripePaymentIntentId),
                    subscriptionId -> paymentResultListener.onSubscriptionCreated(subscriptionId));
        }
    }

    /**
     * Activity results reach the SCA helper only through this method. A reported intent id
     * triggers another verification with the stored save flag.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (stripeSCAHelper != null) {
            stripeSCAHelper.onActivityResultPayment(requestCode, resultCode, data, stripePaymentIntentId -> {
                sendStripeVerificationRequestSCA(mSavePaymentMethod, stripePaymentIntentId);
            });
        }
    }
}
