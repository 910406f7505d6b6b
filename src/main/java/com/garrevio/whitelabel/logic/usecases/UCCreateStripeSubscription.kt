/*
 * Sends a Stripe subscription request for an order to the backend and returns the parsed result.
 * Each call puts the current session token on the request. The response goes to updateSessionToken
 * before it reaches subscribers.
 */
package com.garrevio.whitelabel.logic.usecases

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.garrevio.whitelabel.logic.BaseResponse
import javax.inject.Inject
import rx.Single

class UCCreateStripeSubscription @Inject constructor(
        private val useCaseDependencies: UseCaseDependencies
) : UseCase<UCCreateStripeSubscription.Request, UCCreateStripeSubscription.Response>(useCaseDependencies, "createStripeSubscription.json") {

    /**
     * copy leaves the caller's Request unchanged and puts in the token read from sessionLazy at
     * call time, so any token the caller set is replaced.
     */
    override fun requestRaw(request: Request): Single<Response> =
            api.createStripeSubscription(runtimeUrl(), request.copy(sessionToken = sessionLazy.get().sessionToken))
                    .map {
                        // Runs once per emitted response, ahead of any downstream subscriber,
                        // which still receives the same response object.
                        updateSessionToken(it)
                        it
                    }

    /**
     * JSON body whose SerializedName values give the snake_case keys, so paymentIntentId is sent
     * under payment_method_id.
     */
    data class Request(
            @SerializedName("business_id")  val businessId: Int,
            @SerializedName("order_id")  val orderId: Int,
            @SerializedName("stripe_customer_id")  val stripeCustomerId: String,
            @SerializedName("payment_method_id")  val paymentIntentId: String,
            val sessionToken: String? = null
    )

    /**
     * result can be read anywhere but assigned only inside this class; it starts as null.
     */
    class Response: BaseResponse() {
        var result: Result? = null
            private set
    }
    /**
     * paymentIntent is kept as a raw JSON object, and the nullable string fields may be absent.
     */
    data class Result(
        val status: Boolean,
        val paymentIntent: JsonObject,
        val paymentIntentId: String,
        val stripePaymentIntentClientSecret: String?,
        val businessOrderId: String?,
        val pointsEarned: String?
    )
}
