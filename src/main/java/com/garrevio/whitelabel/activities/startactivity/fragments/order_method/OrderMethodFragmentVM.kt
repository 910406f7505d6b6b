/*
 * Backs the order-method screen: it builds the list of ordering options for one chosen store, or
 * for all cached stores together, and runs the requests that pick a store.
 * getAllAvailableOrderingTypes collects OrderTypeHelper entries, including booking-widget buttons
 * from getBookingWidgets, and posts them as one view state. setUserLocation sets the location from
 * the store's postcode and then calls selectStore, which can hand off to wipeBasketAndItemCache
 * when the store's menu group differs from the basket's. Every outcome reaches the UI as a
 * separate OrderMethodFragmentViewState on viewState, each carrying only the fields for that step.
 * The custom-place path instead shows progress through progressStack entries, added and removed
 * under string tags.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.activities.startactivity.ResourceProvider
import com.garrevio.whitelabel.contextstack.ProgressStack
import com.garrevio.whitelabel.fragments.StoreHelper
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet
import com.garrevio.whitelabel.logic.usecases.store.JStoreBookingWidgets
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation
import com.garrevio.whitelabel.models.OrderMethod
import com.garrevio.whitelabel.models.basket.Basket
import com.garrevio.whitelabel.models.business.AppInterfaceType
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.models.categories.ItemCache
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.models.user.UserDetailsCache

import javax.inject.Inject

class OrderMethodFragmentVM @Inject constructor(private val businessProfile: BusinessProfile,
                                                 private val storeHelper: StoreHelper,
                                                 private val storeCache: StoreCache,
                                                 private val userDetailsCache: UserDetailsCache,
                                                 private val ucUserSetLocation: UCUserSetLocation,
                                                 private val ucUserChangeSelectedStore: UCUserChangeSelectedStore,
                                                 internal val basket: Basket,
                                                 internal val ucBasketClear: UCBasketClear,
                                                 internal val itemCache: ItemCache,
                                                 private val ucBasketGet: UCBasketGet,
                                                 internal val progressStack: ProgressStack,
                                                 private val resourceProvider: ResourceProvider) : ViewModel() {
    /**
     * Written only with postValue, so posts can come from background callbacks; if several posts
     * land before the main thread runs, LiveData hands the observer only the latest one.
     */
    val viewState = MutableLiveData<OrderMethodFragmentViewState>()

    /**
     * With a store, each option depends on that store's own flags. With null, an option is offered
     * if any cached store qualifies, and stores on holiday never count. Example: with null and two
     * stores, one on holiday with deliveries and one open with collections only, the result is
     * Collection but not Delivery.
     */
    fun getAllAvailableOrderingTypes(selectedStore: Store?) {
        val hasOrderToTable = if (selectedStore != null) selectedStore.hasOrderToTable && !storeHelper.isOnHoliday(selectedStore) && !selectedStore.hideOrderToTable else {
            // Mapping to booleans and checking contains(true) means at least one store matches; an
            // empty store cache yields false.
            storeCache.stores.map { it.hasOrderToTable && !storeHelper.isOnHoliday(it) && !it.hideOrderToTable }.contains(true)
        }

        val hasDelivery = if (selectedStore != null) selectedStore.hasDeliveries && !storeHelper.isOnHoliday(selectedStore) else {
            storeCache.stores.map { it.hasDeliveries && !storeHelper.isOnHoliday(it) }.contains(true)
        }

        val hasCollection = if (selectedStore != null) selectedStore.hasCollections && !storeHelper.isOnHoliday(selectedStore) else {
            storeCache.stores.map { it.hasCollections && !storeHelper.isOnHoliday(it) }.contains(true)
        }

        val hasRoomOrdering = if (selectedStore != null) selectedStore.hasRoomOrdering && !storeHelper.isOnHoliday(selectedStore) && !selectedStore.hideTableOrderToRoom else {
            storeCache.stores.map { it.hasRoomOrdering && !storeHelper.isOnHoliday(it) && !it.hideTableOrderToRoom }.contains(true)
        }

        val hasGuestServices = businessProfile.appInterfaceType == AppInterfaceType.STORE_LIST &&
                businessProfile.businessId == 766 && storeHelper.getStoreDoubleForGuestServices(selectedStore, storeCache.stores) != null

        val results = mutableListOf<OrderTypeHelper>()

        // The order of these adds sets the button order: delivery, collection, table, room, guest
        // services, then booking widgets, then custom places.
        if (hasDelivery) results.add(OrderTypeHelper("Delivery", OrderMethod.DELIVERY))
        if (hasCollection) results.add(OrderTypeHelper("Collection", OrderMethod.COLLECTION))
        if (hasOrderToTable) results.add(OrderTypeHelper("Order To Your Table", OrderMethod.TABLE))
        if (hasRoomOrdering) results.add(OrderTypeHelper("Order from Room", OrderMethod.ROOM_ORDER))
        if (hasGuestServices) results.add(OrderTypeHelper("Guest Services", OrderMethod.GUEST_SERVICES, doubleStore = storeHelper.getStoreDoubleForGuestServices(selectedStore, storeCache.stores)))

        // Booking widgets come back as COLLECTION entries that carry a bookingWidgetUrl, so they
        // are told apart from the real Collection option by that URL.
        val bookingWidgets = getBookingWidgets(selectedStore)
        if (bookingWidgets.isNotEmpty()) results.addAll(bookingWidgets)

        // A chosen store gives at most one custom-place entry, holding just that store.
        if (selectedStore != null) {
            if (selectedStore.hasCustomPlaceOrdersEnabled() && !storeHelper.isOnHoliday(selectedStore) && !selectedStore.hideTableOrderToCustomPlace)
                results.add(OrderTypeHelper("Order To ${selectedStore.customPlaceSingular}", OrderMethod.CUSTOM_PLACE_ORDER, listOf(selectedStore)))
        } else {
            //groups by customPlaceSingular i.e. restaurant & places to stay
            storeCache.stores.filter { it.hasCustomPlaceOrdersEnabled() && !storeHelper.isOnHoliday(it) && !it.hideTableOrderToCustomPlace }
                    .groupBy { it.customPlaceSingular }
                    .forEach {
                        // Stores are grouped by customPlaceSingular, one entry per distinct value.
                        // Example: two qualifying stores with "Room" and one with "Lodge" give
                        // "Order To Room" holding two stores and "Order To Lodge" holding one.
                        results.add(OrderTypeHelper("Order To ${it.key}", OrderMethod.CUSTOM_PLACE_ORDER, it.value))
                    }
        }

        // toList gives the view state its own read-only copy of the list, separate from the
        // mutable builder.
        viewState.postValue(OrderMethodFragmentViewState(orderTypes = results.toList()))
    }

    /**
     * @param store null for criteria list
     */
    private fun getBookingWidgets(store: Store?) : List<OrderTypeHelper> {
        // Keyed by widget type, so a later widget of the same type replaces an earlier one and
        // there is one button per type. The output order follows HashMap iteration, not insertion.
        val customWidgets = HashMap<String, JStoreBookingWidgets>() //use this cos removes duplicates

        val storeBookingWidgets = store?.bookingWidgets
        // There are three cases. A store with a non-empty list uses only its widgets. A store
        // whose list is null gives nothing. A null store, or a store with an empty list, falls
        // through to scanning every cached store that is not on holiday.
        if (storeBookingWidgets != null && storeBookingWidgets.isNotEmpty()) {
            storeBookingWidgets.forEach {
                // Widgets with a null or empty url are skipped in both branches.
                if (it.url != null && it.url!!.isNotEmpty()) {
                    customWidgets[it.type] = it
                }
            }
        } else if (store != null && store.bookingWidgets == null) {//force the only criteria user has selected's booking widget
            return emptyList()
        } else {
            storeCache.stores.forEach { theStore ->
                val widgets = theStore.bookingWidgets
                if (!storeHelper.isOnHoliday(theStore) && widgets != null && widgets.isNotEmpty()) {
                    widgets.forEach {
                        if (it.url != null && it.url!!.isNotEmpty()) {
                            customWidgets[it.type] = it
                        }
                    }
                }
            }
        }

        // The label is "Book a Table" when businessId equals 1103; otherwise it is the widget's
        // own buttonName.
        return customWidgets.map { OrderTypeHelper(if (businessProfile.businessId == 1103) {
            "Book a Table"
        } else it.value.buttonName, OrderMethod.COLLECTION, bookingWidgetUrl = it.value.url) }
    }

    fun setUserLocation(store: Store) {
        // The location is set from the store's postcode. The flag is true only when
        // hasNotificationTriggeredStartUp reports false.
        val request = UCUserSetLocation.createRequest(store.postCode, !userDetailsCache.hasNotificationTriggeredStartUp())

        // The loading state is posted before the request. On success it stays up until
        // selectStore's callback clears it; on a false result it is cleared here together with the
        // error message.
        viewState.postValue(OrderMethodFragmentViewState(showSelectingStoreLoading = true))

        ucUserSetLocation.requestAsync(request).subscribe({
            if (it) {
                selectStore(store)
            } else {
                viewState.postValue(OrderMethodFragmentViewState(showSelectingStoreLoading = false, errorMsg = "Error occurred, please try again."))
            }
        }, true, OrderMethodFragmentVMSetUserLocationClosure2)
    }

    private fun selectStore(store: Store) {
        // wipeBasket is computed before the request, from the basket as it is at call time.
        // Example: the basket holds items under menuGroupId 5 and the store uses 7, so the basket
        // is wiped. A null or empty basketItemsArray never causes a wipe.
        val request = UCUserChangeSelectedStore.createRequest(store.storeId, false, storeHelper.getAnySubscriptionCycle(store))
        val hasBasketItems = basket.basketItemsArray?.isNotEmpty() == true
        val existingMenuGroup = basket.menuGroupId
        val newMenuGroup = store.menuGroupId
        val wipeBasket = newMenuGroup != existingMenuGroup && hasBasketItems
        ucUserChangeSelectedStore.requestAsync(request).subscribe({
            // Loading is cleared whatever the result. On false nothing else is posted, so the
            // screen stays put without an error.
            viewState.postValue(OrderMethodFragmentViewState(showSelectingStoreLoading = false))
            if (it) {
                if (wipeBasket) wipeBasketAndItemCache(store, false)
                else viewState.postValue(OrderMethodFragmentViewState(onStoreSelected = true))
            }
        }, true, { viewState.postValue(OrderMethodFragmentViewState(showSelectingStoreLoading = false)) })
    }

    @Deprecated("This was used when each custom place was represented by one button, and actually when clicking on it the store was auto selected.")
    fun onCustomPlaceOrder(store: Store) {
        // With both store location data and a user location cached, the flow goes straight to the
        // basket check. Otherwise it first sets the location from the store's coordinates, caches
        // them, and then runs the same check through postChangeSelectedStoreRequest.
        if (storeCache.hasStoresUserLocationData() && userDetailsCache.hasUserLocation()) {
            // Each progressStack.add is paired with a remove under the same tag in both the
            // success and error paths, so the progress entry is always taken down.
            val tag = "changeStore"
            progressStack.add(R.string.progress_check_basket, tag)

            ucBasketGet.requestAsync(null).subscribe(OrderMethodFragmentVMOnCustomPlaceOrderClosure(this, tag, store), false, {
                progressStack.remove(tag)
            })
        } else {
            val tag = "setlocation"
            progressStack.add(R.string.progress_set_location, tag)
            ucUserSetLocation.requestAsync(UCUserSetLocation.createRequest(store.longitude, store.latitude)).subscribe({
                progressStack.remove(tag)
                if (it) {
                    //store user lat & long
                    userDetailsCache.longitude = store.longitude
                    userDetailsCache.latitude = store.latitude

                    postChangeSelectedStoreRequest(store)
                }
            }, true, { progressStack.remove(tag) })
        }
    }

    /**
     * This uses the same "changeStore" tag and basket request as the direct branch of
     * onCustomPlaceOrder, so both routes show the same progress entry.
     */
    private fun postChangeSelectedStoreRequest(store: Store) {
        val tag = "changeStore"
        progressStack.add(R.string.progress_check_basket, tag)

        ucBasketGet.requestAsync(null).subscribe(OrderMethodFragmentVMPostChangeSelectedStoreRequestClosure(this, tag, store), false, {
            progressStack.remove(tag)
        })
    }

    internal fun sendChangeStoreRequest(store: Store) {
        // This table-service request is built from the storeId alone, unlike selectStore, which
        // also passes a flag and a subscription cycle.
        val request = UCUserChangeSelectedStore.createRequestForTableService(store.storeId)
        val tag = "sendChangeStoreRequest"
        // The progress text fills R.string.progress_selecting_store with the store-name string
        // that businessProfile chooses.
        progressStack.add(resourceProvider.resource.getString(R.string.progress_selecting_store,
                resourceProvider.resource.getString(businessProfile.getStoreNamePerNameModel(false))), tag)
        ucUserChangeSelectedStore.requestAsync(request).subscribe({
            progressStack.remove(tag)
            // On success the progress entry is removed and navigation to the main activity is
            // posted, carrying the chosen store id.
            viewState.postValue(OrderMethodFragmentViewState(goToMainActivity = true, customPlaceSelectedStoreId = store.storeId))
        }, true, {
            progressStack.remove(tag)
        })
    }

    /**
     * The item cache is cleared and onStoreSelected is posted only after the basket clear
     * succeeds. On error only the loading flag is cleared, so the store-selected state never
     * follows.
     */
    private fun wipeBasketAndItemCache(selectedStore: Store, forDelivery: Boolean) {
        viewState.postValue(OrderMethodFragmentViewState(showWipeingBasketLoading = true))

        //clear basket
        ucBasketClear.requestAsync(null).subscribe({
            //clear basket and manual order items
            viewState.postValue(OrderMethodFragmentViewState(showWipeingBasketLoading = false))
            itemCache.clear()
            viewState.postValue(OrderMethodFragmentViewState(onStoreSelected = true))
        }, true, {
            //error clearing basket
            viewState.postValue(OrderMethodFragmentViewState(showWipeingBasketLoading = false))
        })
    }

    /**
     * Returns a store only when the cache holds exactly one store and that store offers collection
     * but not order-to-table. Any other case returns null, including an empty cache or two stores.
     */
    fun isOnlyOneStoreDoingCollection(): Store? {
        val stores = storeCache.stores
        if (stores.size == 1) {
            val store = stores[0]
            if (!store.hasOrderToTable && store.hasCollections) {
                return store
            }
        }
        return null
    }
}
