/*
 * A no-argument callback whose invoke does nothing.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype

internal object F1OrderTypeFragmentOnOrderTypeChosenClosure : () -> Unit {
    override fun invoke() {
    }
}
