/*
 * Turns the order-type screen's user actions into F1OrderTypeFragmentViewState values on one
 * LiveData the fragment observes, and works out which ordering buttons to offer from the cached
 * stores. For order to table, a tap posts findLocation. The location result then comes back
 * through onUserLocationObtained or onUserLocationObtainedFailed. Geocoded coordinates are posted
 * out, and userLocationSetupOrderToTable sends them to the server. A progress indicator is driven
 * by add/remove pairs keyed "gps", "findStores" and "changeStore". Each post is a new state object
 * with the other fields left at their defaults, so one state stands for one event.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.model.LatLng
import com.garrevio.whitelabel.Analytics
import com.garrevio.whitelabel.fragments.StoreHelper
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation
import com.garrevio.whitelabel.models.basket.Basket
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.models.categories.ItemCache
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.models.user.UserDetailsCache
import com.garrevio.whitelabel.util.GeocoderWrapper

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Dependencies wrapped in dagger Lazy are only created on their first get() call, then reused.
 */
@Singleton
class F1OrderTypeFragmentVM @Inject constructor(
    private val geocoderWrapperLazy: Lazy<GeocoderWrapper>,
    private val analyticsLazy: Lazy<Analytics>,
    private val storeCacheLazy: Lazy<StoreCache>,
    private val ucUserSetLocationLazy: Lazy<UCUserSetLocation>,
    private val userDetailsLazy: Lazy<UserDetailsCache>,
    private val businessProfile: BusinessProfile,
    private val storeHelper: StoreHelper,
    private val ucBasketGet: UCBasketGet,
    val basket: Basket,
    val ucBasketClear: UCBasketClear,
    val itemCache: ItemCache
) : ViewModel() {
    /**
     * postValue hands the value over to the main thread; if several posts land before it runs,
     * observers receive only the last one.
     */
    private val fragState = MutableLiveData<F1OrderTypeFragmentViewState>()

    fun onOrderToYourTableTapped() {
        // The fragment is asked to find the device location; the outcome must be reported back
        // through one of the two location callbacks below.
        fragState.postValue(F1OrderTypeFragmentViewState(findLocation = true))
    }

    fun onUserLocationObtainedFailed() {
        // Saved user location data is cleared so stale coordinates are not reused, yet
        // onOrderToTableLocationProcessed is still set so the flow carries on without a location.
        storeCacheLazy.get().clearStoreUserLocationData()
        fragState.postValue(F1OrderTypeFragmentViewState(progressStackRemove = "gps", onOrderToTableLocationProcessed = true))
    }

    fun onUserLocationObtained(location: Location) {
        // Geocoding can block, so it runs on the IO scheduler and its result is handled on the
        // main thread.
        Single.fromCallable { geocoderWrapperLazy.get().geocodeLocation(location) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addresses ->
                    if (addresses == null || addresses.isEmpty()) {
                        fragState.postValue(F1OrderTypeFragmentViewState(progressStackRemove = "gps"))
                    } else {
                        // Only the first address is used; a null or empty result, or an address
                        // without both coordinates, just removes the "gps" entry and never sets
                        // onOrderToTableLocationProcessed.
                        val address = addresses[0]
                        if (address.hasLatitude() && address.hasLongitude()) {
                            // The posted LatLng comes from the geocoded address, not directly from
                            // the raw location fix.
                            post(F1OrderTypeFragmentViewState(progressStackRemove = "gps",
                                    userLocationSetupOrderToTable = LatLng(address.latitude, address.longitude)))
                        } else {
                            fragState.postValue(F1OrderTypeFragmentViewState(progressStackRemove = "gps"))
                        }
                    }
                }, { e ->
                    Timber.e(e, "error occurred during geocoding from location")
                    // A geocoding error is handled the same way as a failed location lookup.
                    storeCacheLazy.get().clearStoreUserLocationData()
                    post(F1OrderTypeFragmentViewState(progressStackRemove = "gps", onOrderToTableLocationProcessed = true))
                })
    }

    fun userLocationSetupOrderToTable(latitude: Double, longitude: Double, storeLabel: String) {
        // storeLabel is the text shown for the "findStores" progress entry.
        post(F1OrderTypeFragmentViewState(progressStackAdd = Pair(storeLabel, "findStores")))
        // createRequest takes longitude first, the reverse of this method's parameter order.
        ucUserSetLocationLazy.get().requestAsync(UCUserSetLocation.createRequest(longitude,
                latitude))
                .subscribe({ success ->
                    post(F1OrderTypeFragmentViewState(progressStackRemove = "findStores"))
                    // Both success and error remove "findStores", but coordinates are saved to
                    // user details and processing is signalled only when the server reports
                    // success.
                    if (success) {
                        userDetailsLazy.get().longitude = longitude
                        userDetailsLazy.get().latitude = latitude
                        post(F1OrderTypeFragmentViewState(onOrderToTableLocationProcessed = true))
                    }
                }, true, { post(F1OrderTypeFragmentViewState(progressStackRemove = "findStores")) })
        // This is posted straight away, before the async request has finished.
        post(F1OrderTypeFragmentViewState(hideKeyboard = true))
    }

    fun onAnalytics(hitWhat: String) {
        analyticsLazy.get().actionHit(hitWhat)
    }

    fun resetLayout() {
        fragState.postValue(F1OrderTypeFragmentViewState())
    }

    /**
     * Buttons come out in a fixed order: delivery, collection, then table types, and an empty
     * store cache yields an empty list. Take store A, which delivers but is on holiday, and store
     * B, which collects and is open: the result is only COLLECTION.
     */
    fun getAllOrderingTypes(): List<OrderMethodsHelper> {
        val stores = storeCacheLazy.get()
        val resultList = arrayListOf<OrderMethodsHelper>()
        val homeDeliveryOrdersTypes = arrayListOf<OrderMethodsHelper>()
        val collectionOrderTypes = arrayListOf<OrderMethodsHelper>()
        val tableOrderTypes = arrayListOf<OrderMethodsHelper>()

        // map followed by contains(true) is true when at least one store matches.
        val isDeliveryStoreNonOnHoliday = stores.stores.map { it.hasDeliveries && !storeHelper.isOnHoliday(it) }.contains(true)
        // delivery is never offered for business 409
        val isDelivery = (businessProfile.businessId != 409) && isDeliveryStoreNonOnHoliday
        if (isDelivery) {
            homeDeliveryOrdersTypes.add(OrderMethodsHelper(orderMethod = F1OrderType.DELIVERY))
        }

        val isCollectionStoreNonOnHoliday = stores.stores.map { it.hasCollections && !storeHelper.isOnHoliday(it) }.contains(true)
        if (isCollectionStoreNonOnHoliday) {
            collectionOrderTypes.add(OrderMethodsHelper(orderMethod = F1OrderType.COLLECTION))
        }

        val isTableOrderStoreNonOnHoliday = stores.stores.map { it.hasOrderToTable && !storeHelper.isOnHoliday(it) }.contains(true)
        if (isTableOrderStoreNonOnHoliday) {
            tableOrderTypes.add(OrderMethodsHelper(orderMethod = F1OrderType.TABLE_ORDER))
        }

        // One CUSTOM_PLACE button is made per distinct customPlaceSingular, listing its stores.
        // Stores tagged "Beach" and "Pool" give "Order To Beach" and "Order To Pool", added after
        // TABLE_ORDER.
        val customPlacesNonOnHolidayStores = stores.stores.filter { it.hasCustomPlaceOrdersEnabled() && !storeHelper.isOnHoliday(it) && !it.hideTableOrderToCustomPlace }
        customPlacesNonOnHolidayStores.groupBy { it.customPlaceSingular }
                .forEach {
                    val customPlace = it.key
                    val list = it.value
                    tableOrderTypes.add(OrderMethodsHelper(orderMethod = F1OrderType.CUSTOM_PLACE, customPlaceStores = list, buttonName = "Order To $customPlace"))
                }

        resultList.addAll(homeDeliveryOrdersTypes)
        resultList.addAll(collectionOrderTypes)
        resultList.addAll(tableOrderTypes)
        return resultList
    }

    /**
     * The basket is fetched first so the check uses its current contents. When the new store's
     * menuGroupId differs and the basket has items, the basket is cleared on the server and then
     * the local item cache is cleared. The selected store is not changed here.
     */
    fun postChangeSelectedStoreRequest(store: Store) {
        post(F1OrderTypeFragmentViewState(progressStackAdd = Pair("Checking basket...", "changeStore")))
        ucBasketGet.requestAsync(null)
                .subscribe({
                    post(F1OrderTypeFragmentViewState(progressStackRemove = "changeStore"))
                    if (store.menuGroupId!=basket.menuGroupId && basket.isNotEmpty()) {
                        // The "changeStore" key is reused for the clearing step, after its first
                        // entry was removed.
                        post(F1OrderTypeFragmentViewState(progressStackAdd = Pair("Clearing basket...", "changeStore")))
                        ucBasketClear.requestAsync(null)
                                .subscribe({
                                    post(F1OrderTypeFragmentViewState(progressStackRemove = "changeStore"))
                                    itemCache.clear()
                                }, true, { post(F1OrderTypeFragmentViewState(progressStackRemove = "changeStore")) })
                    }
                }, false, { post(F1OrderTypeFragmentViewState(progressStackRemove = "changeStore")) })
    }

    /**
     * This is public, so callers outside this class can push states onto the same stream.
     */
    fun post(state: F1OrderTypeFragmentViewState) {
        fragState.postValue(state)
    }

    /**
     * The LiveData is exposed read-only so that only this class can set the state.
     */
    fun observeFragmentState(): LiveData<F1OrderTypeFragmentViewState> {
        return fragState
    }
}
