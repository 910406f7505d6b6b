/*
 * A shared no-op callback that does nothing when called.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import rx.functions.Action0

object OrderMethodFragmentVMSetUserLocationClosure2 : Action0 {
    override fun call() {
    }
}
