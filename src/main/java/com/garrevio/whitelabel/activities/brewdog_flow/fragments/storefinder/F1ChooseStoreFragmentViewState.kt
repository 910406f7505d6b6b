/*
 * Holds one snapshot of a store-choosing screen's UI state as a single immutable value. Every
 * field defaults to false or null, so a state built with no arguments carries no flag and no
 * payload, and a caller passes only the fields it wants set.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import androidx.annotation.StringRes
import com.garrevio.whitelabel.models.business.Store

data class F1ChooseStoreFragmentViewState(
    val loading: Boolean = false,
    val searchedPostCodeShort: Boolean = false,
    val showErrorToast: String? = null,
    val showComingSoonDialog: Boolean = false,
    val hideComingSoonDialog: Boolean = false,
    val showInfoDialog: Pair<Int, Int>? = null,
    val showComingSoonError: String? = null,
    @StringRes val showComingSoonErrorStringRes: Int? = null,
    val displayStoreDetails: Boolean = false,
    val hideStoreDetailContainer: Boolean = false,
    val hideKeyboard: Boolean = false,
    val dialogWithAppStyle: DialogWithAppStyle? = null,
    val progressStackAdd: Pair<String /* message */, String /* tag */>? = null,
    val progressStackAddResWithTag: Pair<Int /* message res id */, String /* tag */>? = null,
    val progressStackRemove: String? /* tag */ = null,
    val incompatibleBasketAndLocation: IncompatibleBasketAndLocation? = null,
    val userChangedSelectedStore: UserChangedSelectedStoreInfo? = null,
    val selectedStore: Store? = null,
    val onViewOtherStores: Boolean = false,
    val setPostCodeInputText: String? = null,
    val startSearchForPostcode: Boolean = false,
    val onBestStoreSelected: OnBestStoreSelected? = null,
    val deliveryByAgentAvailable: DeliveryByAgentAvailable? = null,
    val showInfoDialogWithTwoButtons: InfoDialogWithTwoButtons? = null,
    val proceedToStoreScreen: Boolean = false,
    val selectStore: SelectStore? = null,
    val showErrorMessage: Pair<Int, Int>? = null,
    val searchForCollectionInsteadDialog: Pair<Int, Int>? = null,
    val showSearchFieldEmpty: Boolean = false
)
