/*
 * Snapshot of the store list screen's state, where every field has a default, so the no-argument
 * constructor means not loading, no error and no stores.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first

import com.garrevio.whitelabel.models.business.Store

data class StoreListFlowFragmentViewState(
        val loading: Boolean? = false,
        val errorMessage: String? = null,
        val availableStores: List<Store>? = null,
        val showSelectingStoreLoading: Boolean = false,
        val onStoreSelected: Boolean = false,
        val showWipeingBasketLoading: Boolean = false
)
