/*
 * Runs Stripe Strong Customer Authentication for a store's payment intent.
 * processStripePaymentIntent builds a Stripe client from the store's public key, plus the
 * connected account id when one is set, and gets the intent on a background thread. For
 * subscriptions the intent comes from createSubscription; otherwise it is fetched by client
 * secret. onPaymentIntentRetrieved then either starts in-app authentication, asks the caller to
 * verify with the server, reports an order id, or shows a dialog. onActivityResultPayment handles
 * the authentication result and only acts once an earlier processStripePaymentIntent call has set
 * the stripe field.
 */
package com.garrevio.whitelabel.util;

import android.content.Intent;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.activities.ActivityBase;
import com.garrevio.whitelabel.fragments.FragmentBase;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.views.DialogHelper;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action0;
import rx.functions.Action1;

public class StripeSCAHelper {

    private final ActivityBase activityBase;
    private final FragmentBase fragmentBase;
    private Store store;
    /**
     * Replaced on every processStripePaymentIntent call and read later by onPaymentIntentRetrieved
     * and onActivityResultPayment, so the most recent call's client handles the authentication
     * result.
     */
    private Stripe stripe;
    private final StripeSubscriptionsHelper stripeSubscriptionsHelper;

    public StripeSCAHelper(ActivityBase activityBase, FragmentBase fragmentBase, Store store, StripeSubscriptionsHelper stripeSubscriptionsHelper) {
        this.activityBase = activityBase;
        this.fragmentBase = fragmentBase;
        this.store = store;
        this.stripeSubscriptionsHelper = stripeSubscriptionsHelper;
    }

    /**
     * One-off payment: default retries, not cancelled, and no order-id callback, so a Succeeded
     * status reports nothing.
     */
    public void processStripePaymentIntent(final String paymentIntentClientSecret, Action1<String> onSendVerificationRequest) {
        processStripePaymentIntent(paymentIntentClientSecret, false, null, null, onSendVerificationRequest, null);
    }

    /**
     * Subscription flow: the intent comes from createSubscription, and the client secret is only
     * passed along to retries.
     */
    public void processStripePaymentIntentForSubscription(final String paymentIntentClientSecret, Action1<String> onSendVerificationRequest, Action1<Integer> onGetOrderIdFromVerificationRequest) {
        processStripePaymentIntent(paymentIntentClientSecret, true, null, null, onSendVerificationRequest, onGetOrderIdFromVerificationRequest);
    }

    public void processStripePaymentIntent(final String paymentIntentClientSecret, boolean isSubscriptionFlow,
                                           @Nullable Integer getLatestPaymentIntentRetryCount, @Nullable Boolean authenticationCancelled, Action1<String> onSendVerificationRequest, @Nullable Action1<Integer> onGetOrderIdFromVerificationRequest) {
        // A null count means 2 retries, so up to three attempts: 2 fails, recurse with 1, fails,
        // recurse with 0, fails, error dialog.
        int getLatestPaymentIntentRetries = getLatestPaymentIntentRetryCount != null ? getLatestPaymentIntentRetryCount.intValue() : 2;
        boolean authCancelled = authenticationCancelled != null ? authenticationCancelled.booleanValue() : false;

        // Without a public key nothing happens: no callback, no dialog and no retry.
        if (store.getStripeKeyPublic() != null) {
            PaymentConfiguration.init(activityBase, store.getStripeKeyPublic());

            // A non-empty connected account id makes the client act on behalf of that Stripe
            // account.
            if (store != null && store.connectedStripeId != null && store.connectedStripeId.length() > 0) {
                stripe = new Stripe(activityBase, store.getStripeKeyPublic(), store.connectedStripeId);
            } else {
                stripe = new Stripe(activityBase, store.getStripeKeyPublic());
            }
            // Effectively final copies so the background lambda can capture them.
            boolean finalAuthCancelled = authCancelled;
            int finalGetLatestPaymentIntentRetries = getLatestPaymentIntentRetries;
            // The synchronous retrieval below blocks, so both paths run off the main thread.
            AsyncTask.execute(() -> {
                try {
                    if (isSubscriptionFlow) {
                        stripeSubscriptionsHelper.createSubscription(null, result -> {
                            try {
                                JsonObject sourceResult = result.getResult().getPaymentIntent();
                                JSONObject paymentResponse = new JSONObject(sourceResult.toString());
                                PaymentIntent paymentIntent = PaymentIntent.Companion.fromJson(paymentResponse);
                                // The status read from the raw JSON is passed along as a fallback
                                // for when the parsed intent carries none.
                                onPaymentIntentRetrieved(paymentIntent, StripeSubscriptionsHelper.getPaymentIntentStatusFromStringWithLegacySupport(sourceResult.get("status").toString())
                                        , finalAuthCancelled, onSendVerificationRequest, onGetOrderIdFromVerificationRequest, result.getResult().getBusinessOrderId());
                            } catch (JSONException e) {
                                // A parse failure is only logged here: it never reaches the outer
                                // catch, so no retry and no dialog follow.
                                e.printStackTrace();
                            }
                            return null;
                        });
                    } else {
                        PaymentIntent paymentIntent = stripe.retrievePaymentIntentSynchronous(paymentIntentClientSecret);
                        StripeIntent.Status paymentStatus = paymentIntent.getStatus();
                        // Posted to the UI thread because the handler shows dialogs and launches
                        // the authentication screen.
                        activityBase.runOnUiThread(() -> onPaymentIntentRetrieved(paymentIntent, paymentStatus, finalAuthCancelled, onSendVerificationRequest, null, null));
                    }
                } catch (Exception e) {
                    // Retries exhausted, so the user gets the generic unprocessed dialog instead
                    // of another attempt.
                    if (finalGetLatestPaymentIntentRetries == 0) {
                        if (activityBase != null) {
                            activityBase.runOnUiThread(() -> activityBase.showInfoDialog(R.string.payment_authentication_step_error_dialog_title_general
                                    , R.string.payment_authentication_step_error_dialog_message_unprocessed, null));
                        }
                    } else {
                        // A retry re-enters the whole method, re-initialising configuration and
                        // the client. Cancellation is passed as null, so the cancelled flag resets
                        // to false.
                        processStripePaymentIntent(paymentIntentClientSecret, isSubscriptionFlow, (finalGetLatestPaymentIntentRetries - 1),
                                null, onSendVerificationRequest, onGetOrderIdFromVerificationRequest);
                    }
                }
            });
        }
    }

    /**
     * Only the positive button runs onRetryAction; the cancel button just dismisses the dialog.
     */
    public void showPaymentAuthFailedRetryDialog(@NonNull Action0 onRetryAction) {
        DialogHelper.showInfoDialogWithTwoButtons(activityBase
                , activityBase.getString(R.string.payment_authentication_step_error_dialog_title_general)
                , activityBase.getString(R.string.payment_authentication_step_error_dialog_message_general)
                , activityBase.getString(R.string.retry)
                , activityBase.getString(R.string.cancel)
                , new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        onRetryAction.call();
                    }
                });
    }

    private void onPaymentIntentRetrieved(@NonNull PaymentIntent paymentIntent, StripeIntent.Status paymentStatus, boolean cancelled, Action1<String> onSendVerificationRequest,
                                          @Nullable Action1<Integer> onGetOrderIdFromVerificationRequest, String businessOrderId) {
        // The status on the parsed intent wins, and the passed status is used only when it is
        // null.
        StripeIntent.Status status = paymentIntent.getStatus() != null ? paymentIntent.getStatus() : paymentStatus;
        if (status == StripeIntent.Status.RequiresAction) {
            if (!cancelled) {
                // Sets Stripe's global 3DS2 settings before each authentication: default UI and a
                // timeout of 5.
                PaymentAuthConfig.Stripe3ds2UiCustomization uiCustomization = new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().build();
                PaymentAuthConfig.init(new PaymentAuthConfig.Builder()
                        .set3ds2Config(new PaymentAuthConfig.Stripe3ds2Config.Builder()
                                .setTimeout(5)
                                .setUiCustomization(uiCustomization)
                                .build())
                        .build());
                // Launches authentication from the fragment; the outcome returns through
                // onActivityResultPayment with the caller's activity result.
                stripe.authenticatePayment(fragmentBase, paymentIntent.getClientSecret());
            } else {
                // With cancelled set, the user sees the cancelled dialog instead of being sent
                // into authentication again.
                fragmentBase.showInfoDialog(R.string.payment_authentication_step_error_dialog_title_cancelled
                        , R.string.payment_authentication_step_error_dialog_message_cancelled);
            }
        } else if (status == StripeIntent.Status.RequiresConfirmation) {
            // The intent id goes to the caller so the server can confirm the payment.
            onSendVerificationRequest.call(paymentIntent.getId());
        } else if (status == StripeIntent.Status.Succeeded) {
            // Only subscription callers pass this callback; a one-off Succeeded intent ends here
            // silently.
            if (onGetOrderIdFromVerificationRequest != null) {
                if (businessOrderId != null && !businessOrderId.isEmpty()) {
                    // The order id arrives as text and is parsed, for example "42" becomes 42; a
                    // null or empty id skips the callback.
                    onGetOrderIdFromVerificationRequest.call(Integer.parseInt(businessOrderId));
                }
            }
        } else if (status == StripeIntent.Status.Canceled) {
            fragmentBase.showInfoDialog(R.string.payment_authentication_step_error_dialog_title_cancelled
                    , R.string.payment_authentication_step_error_dialog_message_cancelled);
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            fragmentBase.showInfoDialog(R.string.payment_authentication_step_error_dialog_title_general
                    , R.string.payment_authentication_step_error_dialog_message_unprocessed);
        } else {
            fragmentBase.showInfoDialog(R.string.payment_authentication_step_error_dialog_title_general
                    , R.string.payment_authentication_step_error_dialog_message_unprocessed);
        }
    }

    /**
     * Does nothing if no processStripePaymentIntent call has built a client yet; requestCode lets
     * Stripe tell its own result apart.
     */
    public void onActivityResultPayment(int requestCode, int resultCode, Intent data, Action1<String> onSendVerificationRequest) {
        if (stripe != null) {
            stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(@NonNull PaymentIntentResult result) {
                    StripeIntent.Status status = result.getIntent().getStatus();
                    String paymentIntentId = result.getIntent().getId();
                    // Both statuses go to server verification, after the subscriptions helper is
                    // marked as having an SCA verification in progress.
                    if (status == StripeIntent.Status.RequiresConfirmation
                            || status == StripeIntent.Status.Succeeded) {

                        stripeSubscriptionsHelper.setSCAVerificationInProgress(true);
                        onSendVerificationRequest.call(paymentIntentId);
                    } else if (status == StripeIntent.Status.Canceled || status == StripeIntent.Status.RequiresAction) {
                        fragmentBase.showInfoDialog(R.string.payment_authentication_step_error_dialog_title_cancelled
                                , R.string.payment_authentication_step_error_dialog_message_cancelled);
                    } else {
                        fragmentBase.showInfoDialog(R.string.payment_authentication_step_error_dialog_title_general
                                , R.string.payment_authentication_step_error_dialog_message_unprocessed);
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    // Uses the exception's localized message when it has one and otherwise the
                    // generic unprocessed text.
                    String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : fragmentBase.getString(R.string.payment_authentication_step_error_dialog_message_unprocessed);
                    fragmentBase.showInfoDialog(fragmentBase.getString(R.string.payment_authentication_step_error_dialog_title_general)
                            , message, null);
                }
            });
        }
    }
}
