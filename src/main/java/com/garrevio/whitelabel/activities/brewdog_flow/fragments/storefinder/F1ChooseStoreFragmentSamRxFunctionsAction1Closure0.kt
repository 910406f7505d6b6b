/*
 * Wraps a one-argument function as an Action1, and call discards the function's result.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import rx.functions.Action1

internal class F1ChooseStoreFragmentSamRxFunctionsAction1Closure0<T : Any?>(private val function: (T) -> Any?) : Action1<T> {
    override fun call(t: T) {
        function.invoke(t)
    }
}
