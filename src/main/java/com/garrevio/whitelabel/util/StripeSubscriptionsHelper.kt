/*
 * Creates a Stripe subscription in two asynchronous steps: first it fetches the Stripe customer
 * for the selected store, then it sends the subscription request with the business id, the fresh
 * order id, the customer id and a payment method. While this runs, a progress entry with a fixed
 * tag is shown and later removed. The companion maps payment-intent status text, including older
 * quoted codes, onto StripeIntent.Status. A RequiresPaymentMethod result queues an error dialog;
 * any other status passes the response to the caller's callback.
 */
package com.garrevio.whitelabel.util

import com.garrevio.whitelabel.activities.ActivityBase
import com.garrevio.whitelabel.contextstack.ContextStack
import com.garrevio.whitelabel.contextstack.ProgressStack
import com.garrevio.whitelabel.logic.usecases.UCCreateStripeSubscription
import com.garrevio.whitelabel.logic.usecases.stripe.UCGetStripeCustomer
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.orders.OrdersCache
import com.garrevio.whitelabel.models.user.StoreCache
import com.stripe.android.model.StripeIntent

import javax.inject.Inject
import javax.inject.Singleton

import rx.functions.Action0
import rx.functions.Action1

@Singleton
class StripeSubscriptionsHelper @Inject constructor(private val ucGetStripeCustomer: UCGetStripeCustomer,
                                                    private val ucCreateStripeSubscription: UCCreateStripeSubscription,
                                                    private val storeCache: StoreCache,
                                                    private val businessProfile: BusinessProfile,
                                                    private val ordersCache: OrdersCache,
                                                    private val progressStack: ProgressStack,
                                                    private val contextStack: ContextStack<ActivityBase>) {
    /**
     * Used as the payment method when createSubscription is called with null.
     */
    @Volatile
    var stripePaymentIntentClientSecret: String? = null

    /**
     * The same tag adds and removes the single progress entry, so every removal targets only this
     * helper's entry.
     */
    private val PROGRESS_STACK_TAG = "creatingSubscription"

    companion object {
        @JvmStatic
        fun getPaymentIntentStatusFromStringWithLegacySupport(rawStatus: String): StripeIntent.Status {
            return when (rawStatus) {
                "\"succeeded\"" -> {
                    StripeIntent.Status.Succeeded
                }
                "\"requires_source\"" -> {
                    StripeIntent.Status.RequiresPaymentMethod
                }
                "\"requires_source_action\"" -> {
                    StripeIntent.Status.RequiresAction
                }
                else -> {
                    //Here we assume the string is a correct StripeIntent.Status string value
                    StripeIntent.Status.values().firstOrNull { it.code == rawStatus.trim('"') }
                            ?: StripeIntent.Status.valueOf(rawStatus)
                }
            }
        }
    }

    @Volatile
    var SCAVerificationInProgress = false

    /**
     * Either paymentMethod or stripePaymentIntentClientSecret must be non-null. Otherwise it
     * throws before any progress entry is shown.
     */
    fun createSubscription(paymentMethod: String?, onSubscriptionCreated: (UCCreateStripeSubscription.Response) -> Unit = {}) {
        val paymentMethodToUse = paymentMethod
                ?: stripePaymentIntentClientSecret
        ?: throw IllegalArgumentException("paymentMethod seems to be null. Please make sure that is set when calling createSubscription or stripePaymentIntentClientSecret is set beforehand.")
        progressStack.add("Creating subscription, please wait...", PROGRESS_STACK_TAG)
        val request = UCGetStripeCustomer.createRequest(storeCache.getSelectedStore().storeId, false, true)
        ucGetStripeCustomer.requestAsync(request).subscribe(Action1 {
            // When the response carries no customer id, no subscription request is made.
            if (it?.result?.customer?.id != null) {
                continueWithCreatingSubscription(paymentMethodToUse, it.result.customer.id, onSubscriptionCreated)
            }
        }, true, Action0 {
            // The third argument to subscribe removes the progress entry added above.
            progressStack.remove(PROGRESS_STACK_TAG)
        })
    }

    private fun continueWithCreatingSubscription(paymentMethodId: String,
                                                 stripeCustomerId: String,
                                                 onSubscriptionCreated: (UCCreateStripeSubscription.Response) -> Unit) {
        val request = UCCreateStripeSubscription.Request(businessProfile.businessId,
                ordersCache.freshOrderId ?: -1, stripeCustomerId, paymentMethodId)
        ucCreateStripeSubscription.requestAsync(request).subscribe(Action1 { response ->
            progressStack.remove(PROGRESS_STACK_TAG)
            // Without a true result status and a status key on the payment intent, neither the
            // dialog nor the callback runs.
            if (response.result?.status == true &&
                    response.result?.paymentIntent?.has("status") == true) {
                if (response.result?.paymentIntent?.get("status").toString()?.let {
                            getPaymentIntentStatusFromStringWithLegacySupport(it)
                        }.let {
                            (it == StripeIntent.Status.RequiresPaymentMethod)
                        }) {
                    // The dialog is submitted through the context stack's queue, which runs it
                    // against an ActivityBase.
                    contextStack?.queue()?.submit(Action1<ActivityBase> {
                        it.showAnimatedDialog("Error", "Sorry, we can't process your payment at the moment. Please try again later.", null, null, null, null)
                    })
                } else onSubscriptionCreated.invoke(response)
            }
        }, true, Action0 {
            progressStack.remove(PROGRESS_STACK_TAG)
        })
    }
}
