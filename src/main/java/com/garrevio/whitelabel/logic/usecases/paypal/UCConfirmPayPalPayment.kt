/*
 * Asks the API whether a PayPal checkout order is paid and emits the result's status and message.
 * requestRaw sends the order id, logs the response and refreshes the session token before passing
 * on the result.
 */
package com.garrevio.whitelabel.logic.usecases.paypal

import androidx.annotation.Keep
import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.logic.BaseResponse
import com.garrevio.whitelabel.logic.usecases.UseCase
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies
import javax.inject.Inject
import rx.Single

class UCConfirmPayPalPayment @Inject constructor(useCaseDependencies: UseCaseDependencies) : UseCase<UCConfirmPayPalPayment.Request, UCConfirmPayPalPayment.ResponseResult>(useCaseDependencies, "verifyPayPalCheckoutOrderIsPaid") {

    @Keep
    data class Request(val orderId: Int)

    @Keep
    data class Response(val result: ResponseResult) : BaseResponse()

    @Keep
    data class ResponseResult(val status: Boolean, val message: String?)

    init {
        /**
         * Members are also injected through the app component when the object is built, on top of
         * constructor injection.
         */
        DI.getAppComponent().inject(this)
    }

    override fun requestRaw(request: Request): Single<ResponseResult> {

        val responseTransformer = api.confirmPayPalOrder(runtimeUrl(), request).map { res ->
            debugResponse(res)
            updateSessionToken(res)
            res.result
        }

        return responseTransformer
    }
}
