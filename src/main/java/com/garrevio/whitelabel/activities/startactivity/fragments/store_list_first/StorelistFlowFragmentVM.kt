/*
 * Backs a store list screen by publishing the stores a user may pick and carrying out the pick.
 * Both list methods filter the cached stores, in cache order or by distance, down to those not on
 * holiday that offer at least one ordering method. Picking a store runs asynchronous steps in a
 * fixed order: set the user's location from the store's postcode, change the selected store, then
 * clear the basket and item cache when the basket holds items from another menu group. Every
 * outcome, including loading flags, errors and the final selection signal, reaches the screen only
 * through viewState.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrevio.whitelabel.fragments.StoreHelper
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation
import com.garrevio.whitelabel.models.basket.Basket
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.models.categories.ItemCache
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.models.user.UserDetailsCache

import javax.inject.Inject

class StorelistFlowFragmentVM @Inject constructor(
    private val storeCache: StoreCache,
    private val storeHelper: StoreHelper,
    private val userDetailsCache: UserDetailsCache,
    private val ucUserSetLocation: UCUserSetLocation,
    private val ucUserChangeSelectedStore: UCUserChangeSelectedStore,
    private val basket: Basket,
    private val ucBasketClear: UCBasketClear,
    private val itemCache: ItemCache,
    private val businessProfile: BusinessProfile
) : ViewModel() {

    /**
     * Each update posts a new state object built only from the fields it names, rather than
     * changing the previous state.
     */
    val viewState = MutableLiveData<StoreListFlowFragmentViewState>()

    fun getAllAvailableStore() {
        viewState.postValue(StoreListFlowFragmentViewState(
            // Business 766 also hides stores whose name contains "guest"
            availableStores = if (businessProfile.businessId == 766)
                storeCache.stores.filter { !storeHelper.isOnHoliday(it) && doesTheStoreHasAnyMethodsAvailable(it) && !it.name.contains("guest", true) }
            else
                storeCache.stores.filter { !storeHelper.isOnHoliday(it) && doesTheStoreHasAnyMethodsAvailable(it) })
        )
    }

    fun getSortedStoresListByDistance() {
        viewState.postValue(StoreListFlowFragmentViewState(
            // Business 766 also hides stores whose name contains "guest"
            availableStores = if (businessProfile.businessId == 766)
                storeCache.getStoresByDistance().filter { !storeHelper.isOnHoliday(it) && doesTheStoreHasAnyMethodsAvailable(it) && !it.name.contains("guest", true) }
            else
                storeCache.getStoresByDistance().filter { !storeHelper.isOnHoliday(it) && doesTheStoreHasAnyMethodsAvailable(it) })
        )
    }

    /**
     * Returns true when at least one way to order is usable. Table, room and custom-place ordering
     * each need the store's flag, no holiday and no hide flag. Deliveries and collections need
     * only the flag and no holiday. Booking widgets count even during a holiday. For example, a
     * store on holiday with deliveries returns false, but returns true if it has a non-empty
     * bookingWidgets list. A null store returns false.
     */
    fun doesTheStoreHasAnyMethodsAvailable(selectedStore: Store?): Boolean {
        if (selectedStore != null) {
            val hasOrderToTable: Boolean = selectedStore.hasOrderToTable && !storeHelper.isOnHoliday(selectedStore) && !selectedStore.hideOrderToTable && !storeHelper.isOnHoliday(
                selectedStore
            ) && !selectedStore.hideOrderToTable
            val hasDeliveries: Boolean = selectedStore.hasDeliveries && !storeHelper.isOnHoliday(selectedStore)
            val hasCollections: Boolean = selectedStore.hasCollections && !storeHelper.isOnHoliday(selectedStore)
            val hasRoomOrdering: Boolean = selectedStore.hasRoomOrdering && !storeHelper.isOnHoliday(
                selectedStore
            ) && !selectedStore.hideTableOrderToRoom
            val bookingWidgets = doWeHaveBookingWidgets(selectedStore)
            val hasCustomPlaces: Boolean = selectedStore.hasCustomPlaceOrdersEnabled() && !storeHelper.isOnHoliday(
                selectedStore
            ) && !selectedStore.hideTableOrderToCustomPlace
            return hasOrderToTable || hasDeliveries || hasCollections || hasRoomOrdering || bookingWidgets || hasCustomPlaces
        }
        return false
    }


    fun setUserLocation(store: Store) {
        // The second argument is true only when the start-up notification flag is not set.
        val request = UCUserSetLocation.createRequest(store.postCode, !userDetailsCache.hasNotificationTriggeredStartUp())

        viewState.postValue(StoreListFlowFragmentViewState(
            showSelectingStoreLoading = true
        ))

        // The location must be stored before the store change starts, so selectStore runs only
        // from this success branch.
        ucUserSetLocation.requestAsync(request).subscribe({ hadSuccess ->
            if (hadSuccess) {
                selectStore(store)
            } else {
                // A false result and an error both end the same way: the loading flag is cleared
                // and a retry message is shown.
                viewState.postValue(StoreListFlowFragmentViewState(
                    errorMessage = "Error occurred, please try again.",
                    showSelectingStoreLoading = false
                ))
            }
        }, true, {
            viewState.postValue(StoreListFlowFragmentViewState(
                errorMessage = "Error occurred, please try again.",
                showSelectingStoreLoading = false
            ))
        })
    }

    private fun selectStore(store: Store) {
        val request = UCUserChangeSelectedStore.createRequest(store.storeId, false, storeHelper.getAnySubscriptionCycle(store))

        // These values are read before the request is sent, so they reflect the basket at the
        // moment of the pick.
        val hasBasketItems = !this.basket.basketItemsArray.isNullOrEmpty()
        val isNewGroupID = store.menuGroupId != basket.menuGroupId
        // The basket is wiped only when it has items and the menu group changes. For example, a
        // basket in group 3 with two items, picking a store in group 5, is wiped. An empty basket
        // or the same group goes straight to onStoreSelected.
        val pickShouldWipeBasket = isNewGroupID && hasBasketItems

        ucUserChangeSelectedStore.requestAsync(request).subscribe({
            viewState.postValue(StoreListFlowFragmentViewState(
                showSelectingStoreLoading = false
            ))

            // A false result only clears the loading flag: no error message and no selection
            // signal are posted.
            if (it) {
                if (pickShouldWipeBasket) {
                    wipeBasketAndItemCache()
                } else {
                    viewState.postValue(StoreListFlowFragmentViewState(
                        onStoreSelected = true
                    ))
                }
            }
        }, true, {
            viewState.postValue(StoreListFlowFragmentViewState(
                showSelectingStoreLoading = false
            ))
        })
    }

    /**
     * The basket is cleared before the item cache, and onStoreSelected is posted only after both
     * have been cleared.
     */
    private fun wipeBasketAndItemCache() {
        viewState.postValue(StoreListFlowFragmentViewState(
            showWipeingBasketLoading = true
        ))

        this.ucBasketClear.requestAsync(null).subscribe({
            viewState.postValue(StoreListFlowFragmentViewState(
                showWipeingBasketLoading = false
            ))

            this.itemCache.clear()

            viewState.postValue(StoreListFlowFragmentViewState(
                onStoreSelected = true
            ))
        }, true, {
            // On failure the item cache is left as it is and onStoreSelected is never posted.
            viewState.postValue(StoreListFlowFragmentViewState(
                showWipeingBasketLoading = false
            ))
        })
    }

    private fun doWeHaveBookingWidgets(store: Store?): Boolean {
        // A null store, a null list and an empty list all give false.
        return !store?.bookingWidgets.isNullOrEmpty()
    }
}
