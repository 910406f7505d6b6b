/*
 * Fetches the subscriptions for a business by posting the business id and the current session
 * token to the getSubscriptions.json endpoint, and passes the decoded response on unchanged.
 */
package com.garrevio.whitelabel.logic.usecases

import com.garrevio.whitelabel.fragments.subscriptions.Subscription

import javax.inject.Inject
import javax.inject.Singleton

import rx.Single

@Singleton
class UCGetSubscriptions
@Inject
constructor(baseDependencies: UseCaseDependencies) : UseCase<Int, UCGetSubscriptions.Response>(baseDependencies, "getSubscriptions.json") {
    data class Request(val businessId: Int, val sessionToken: String? = null)
    data class Result(val status: Boolean, val message: String, val loggedin: Boolean, val subscriptions: Array<Subscription>)
    data class Response(val result: Result)

    override fun requestRaw(businessId: Int): Single<Response> {
        /**
         * The token is read from the session on each call, so every request carries whatever
         * session is current at that moment.
         */
        val sessionToken = sessionLazy.get().sessionToken
        return api.getSubscriptions(runtimeUrl(), Request(businessId, sessionToken.toString())).map { it }
    }

}
