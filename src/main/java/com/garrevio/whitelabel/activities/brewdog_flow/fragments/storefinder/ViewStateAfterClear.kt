/*
 * Rx Action0 that posts a view state setting only progressStackRemove to the parent's tag. Unlike
 * SelectedStoreUpdater, it sends no selected store, so other fields keep their defaults.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import rx.functions.Action0

class ViewStateAfterClear(
    private val parent: F1ChooseStoreFragmentVMUserChangedSelectedStoreClosure
): Action0 {
    override fun call() {
        parent.vmRef.fragState.postValue(
            F1ChooseStoreFragmentViewState(progressStackRemove = parent.tagRef)
        )
    }
}
