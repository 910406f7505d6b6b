/*
 * Reacts to a yes/no answer about changing the selected store: false goes straight to
 * ViewStateAfterClear, while true first runs the basket-clear request.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import rx.functions.Action1

class F1ChooseStoreFragmentVMUserChangedSelectedStoreClosure(
    val vmRef: F1ChooseStoreFragmentVM,
    val tagRef: String
): Action1<Boolean> {
    override fun call(aBoolean: Boolean) {
        if (!aBoolean) {
            ViewStateAfterClear(this).call()
            return
        }
        // The basket-clear use case is fetched from its lazy holder only here, when the answer is
        // true.
        vmRef.ucBasketClearLazy
            .get()
            .requestAsync(null)
            .subscribe(
                SelectedStoreUpdater(this),
                true,
                ViewStateAfterClear(this))
    }

}
