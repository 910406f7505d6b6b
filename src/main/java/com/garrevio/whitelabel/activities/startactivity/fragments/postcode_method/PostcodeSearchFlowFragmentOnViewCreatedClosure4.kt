/*
 * Singleton Action1 that takes an Action0 callback and discards it.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method

import rx.functions.Action0
import rx.functions.Action1

internal object PostcodeSearchFlowFragmentOnViewCreatedClosure4 : Action1<Action0> {
    /**
     * The callback is never invoked, so null and non-null arguments behave the same.
     */
    override fun call(cb: Action0?) {}
}
