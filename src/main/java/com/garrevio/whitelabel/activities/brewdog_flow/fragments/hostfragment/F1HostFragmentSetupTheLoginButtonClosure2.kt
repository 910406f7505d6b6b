/*
 * Rx error callback that ignores every Throwable it receives.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

import rx.functions.Action1

internal object F1HostFragmentSetupTheLoginButtonClosure2 : Action1<Throwable> {
    override fun call(t: Throwable) {}
}
