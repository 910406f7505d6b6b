/*
 * Lets a (Store, Boolean) function act as a StorePickerFragment.StorePickerListener. Each
 * onStorePicked passes both arguments straight to the function.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment
import com.garrevio.whitelabel.models.business.Store

internal class F1ChooseStoreFragmentSamComGarrevioWhitelabelFragmentsStorepickerStorePickerFragmentStorePickerListenerClosure0(private val function: (Store, Boolean) -> Unit) : StorePickerFragment.StorePickerListener {
    override fun onStorePicked(p1: Store, p2: Boolean) {
        function.invoke(p1, p2)
    }
}
