/*
 * Rx callback that copies the store cache's selected store into the parent's view model, then
 * posts a view state that removes the parent's progress tag and carries that store.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import rx.functions.Action1

class SelectedStoreUpdater(
    private val parent: F1ChooseStoreFragmentVMUserChangedSelectedStoreClosure
): Action1<Void> {
    override fun call(aVoid: Void?) {
        // refresh the selected store from the store cache
        parent.vmRef.selectedStore = parent.vmRef.storeCache.selectedStore

        // Runs after the assignment above, so the posted state holds the refreshed store.
        parent.vmRef.fragState.postValue(
            F1ChooseStoreFragmentViewState(
                progressStackRemove = parent.tagRef,
                selectedStore = parent.vmRef.selectedStore
            )
        )
    }
}
