/*
 * Adapts an (Any?) -> Unit function into an RxJava Action1 that passes each value through.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

import rx.functions.Action1

internal class F1HostFragmentSamRxFunctionsAction1Closure0(private val function: (Any?) -> Unit) : Action1<Any?> {
    override fun call(any: Any?) = function(any)
}
