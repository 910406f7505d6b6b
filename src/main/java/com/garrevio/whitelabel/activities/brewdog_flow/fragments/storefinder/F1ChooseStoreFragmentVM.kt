/*
 * Drives the store-finder screen. It turns a typed postcode or a GPS fix into a user location
 * through UCUserSetLocation, asks UCUserPickBestStore for a store, and then walks the user through
 * basket, menu-group, subscription and delivery-by-agent checks before the store change is sent by
 * UCUserChangeSelectedStore. Every result reaches the fragment as a new
 * F1ChooseStoreFragmentViewState posted on the single fragState LiveData, with only the fields for
 * that event set. Between calls it keeps outcome, selectedStore, selectedStoreForDelivery,
 * oldMenuGroupId and firstTimeComingSoonShown. Progress indicators are added and removed in pairs
 * by string tag. It also has helpers that map opening times and availability to string resources.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import android.location.Address
import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrevio.whitelabel.Analytics
import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.activities.StartupChecklist
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderType
import com.garrevio.whitelabel.fragments.StoreHelper
import com.garrevio.whitelabel.logic.usecases.UCComingSoonSubmission
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketClear
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation
import com.garrevio.whitelabel.models.OrderMethod
import com.garrevio.whitelabel.models.basket.Basket
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.OrderTimeModel
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.models.business.SubscriptionDay
import com.garrevio.whitelabel.models.categories.ItemCache
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.models.user.UserDetailsCache
import com.garrevio.whitelabel.util.GeocoderWrapper
import com.garrevio.whitelabel.util.Util

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Singleton
class F1ChooseStoreFragmentVM @Inject constructor(
    val analytics: Analytics,
    val businessProfile: BusinessProfile,
    val ucUserSetLocation: UCUserSetLocation,
    val basketLazy: dagger.Lazy<Basket>,
    val ucUserPickBestStoreLazy: dagger.Lazy<UCUserPickBestStore>,
    val itemCacheLazy: dagger.Lazy<ItemCache>,
    val ucBasketClearLazy: dagger.Lazy<UCBasketClear>,
    val ucComingSoonSubmission: UCComingSoonSubmission,
    val ucUserChangeSelectedStoreLazy: dagger.Lazy<UCUserChangeSelectedStore>,
    val storeCache: StoreCache,
    val storeHelper: StoreHelper,
    val geocoderWrapper: GeocoderWrapper,
    val userDetailsCache: UserDetailsCache
) : ViewModel() {
    /**
     * Each update is a fresh view-state object, and postValue hands it to the main thread. If
     * several values are posted before the main thread runs, LiveData delivers only the last of
     * them.
     */
    final val fragState = MutableLiveData<F1ChooseStoreFragmentViewState>()

    /**
     * Basket menu group recorded before a store change. onBestStoreSelected compares it with the
     * new store's menuGroupId to decide whether the basket must be cleared.
     */
    private var oldMenuGroupId: Int = 0
    /**
     * Assigned only in the incompatible-basket branch of onBestStoreSelected.
     * incompatibleBasketAndLocationNegative and userChangedSelectedStore return early while it is
     * null.
     */
    var outcome: UCUserPickBestStore.Outcome? = null
    /**
     * The best match from the last onBestStoreSelected. onProceedToMenuButtonClicked replaces it
     * with storeCache.selectedStore whenever the cache holds one.
     */
    internal var selectedStore: Store? = null
    /**
     * True only when the best match was found for OrderMethod.DELIVERY. It is passed as
     * forDelivery wherever selectedStore is selected.
     */
    private var selectedStoreForDelivery = false

    /** Checks that the entered postcode is not blank and long enough, and if so passes it on for location setup. */
    fun searchForPostcode(postcode: String, automaticRedirect: Boolean) {
        // A blank entry never reaches the length check and only flags the empty search field.
        if (postcode.isNotBlank()) {
            val minimumPostcodeLength = businessProfile.minimumPostcodeLength

            // Whitespace is stripped before the length test. For example, "AB1 2CD" counts as 6
            // characters and passes a minimum of 5, while "AB 1" counts as 3 and posts
            // searchedPostCodeShort.
            if (postcode.replace("\\s+".toRegex(), "").length >= minimumPostcodeLength) {
                val request = UCUserSetLocation.createRequest(postcode)
                userLocationSetup(request, automaticRedirect)
            } else
                fragState.postValue(F1ChooseStoreFragmentViewState(searchedPostCodeShort = true))
        } else
            fragState.postValue(F1ChooseStoreFragmentViewState(showSearchFieldEmpty = true))
        // Logged on every call, including rejected input.
        analytics.actionHit("search_stores_with_postcode")

    }

    /**
     * Sends the location request. A true result moves on to picking the best store with the same
     * automaticRedirect flag. A false result or an error only clears the loading state.
     */
    fun userLocationSetup(request: UCUserSetLocation.Request, automaticRedirect: Boolean) {
        ucUserSetLocation.requestAsync(request)
            .subscribe({ success ->
                if (success)
                    if (StartupChecklist.restoreSession)
                        onUserLocationProcessed(automaticRedirect)
                    else
                        onUserLocationProcessed(automaticRedirect)
                else
                    fragState.postValue(
                        F1ChooseStoreFragmentViewState(
                            loading = false
                        )
                    )
            }, true, {
                fragState.postValue(
                    F1ChooseStoreFragmentViewState(
                        loading = false
                    )
                )
            })
        // Turns on the loading state while the request runs; the callbacks above switch it off on
        // failure.
        fragState.postValue(
            F1ChooseStoreFragmentViewState(
                loading = true
            )
        )
    }

    /**
     * Records the basket's menu group before a new store is chosen, so there is a pre-change value
     * to compare against.
     */
    private fun onUserLocationProcessed(automaticRedirect: Boolean) {
        if (businessProfile.useMenuGroups) {
            oldMenuGroupId = basketLazy.get().menuGroupId
        }

        // Picks the best store with a null request. A non-null outcome is posted with the redirect
        // flag inside OnBestStoreSelected; a null outcome posts no state.
        ucUserPickBestStoreLazy.get().requestAsync(null)
            .subscribe({
                if (it != null) {
                    fragState.postValue(
                        F1ChooseStoreFragmentViewState(
                            loading = false,
                            onBestStoreSelected = OnBestStoreSelected(
                                it,
                                automaticRedirect
                            )
                        )
                    )
                }
            }, true, {
                fragState.postValue(
                    F1ChooseStoreFragmentViewState(
                        loading = false
                    )
                )
            })
    }

    /**
     * Reacts to the incompatible-basket prompt. It needs the outcome stored by onBestStoreSelected
     * and does nothing without one or without a bestOpenStore.
     */
    fun incompatibleBasketAndLocationNegative() {
        val outcome = this.outcome ?: return
        if (outcome.bestOpenStore != null) {
            // Only an explicit canDeliver of true counts; missing location data means collection.
            val deliverable =
                outcome.bestOpenStore.storeUserLocationData?.canDeliver == true
            val request = UCUserChangeSelectedStore.createRequest(
                outcome.bestOpenStore.storeId,
                deliverable,
                storeHelper.getAnySubscriptionCycle(outcome.bestOpenStore)
            )

            // Asks the fragment to show the store-change progress, labelled with the store-name
            // form from getStoreNamePerNameModel(false). The change request itself is sent in
            // userChangedSelectedStore.
            fragState.postValue(
                F1ChooseStoreFragmentViewState(
                    userChangedSelectedStore = UserChangedSelectedStoreInfo(
                        R.string.progress_selecting_store,
                        businessProfile.getStoreNamePerNameModel(false)
                    )
                )
            )
        }
    }

    /**
     * Shows progress under the "changingStore" tag, then switches the user to
     * outcome.bestOpenStore.
     */
    fun userChangedSelectedStore(storeLabel: String) {
        fragState.postValue(
            F1ChooseStoreFragmentViewState(
                progressStackAdd = Pair(
                    storeLabel,
                    "changingStore"
                )
            )
        )
        val outcome = this.outcome ?: return
        // Must match the tag added above so that the progress entry can be removed again.
        val storeLabelTag = "changingStore"


        if (outcome.bestOpenStore != null) {

            val deliverable =
                outcome.bestOpenStore?.storeUserLocationData?.canDeliver == true
            val request = UCUserChangeSelectedStore.createRequest(
                outcome.bestOpenStore.storeId,
                deliverable,
                storeHelper.getAnySubscriptionCycle(outcome.bestOpenStore)
            )
            // Success is handled by the closure object, which receives this view model and the
            // tag. An error only removes the progress entry.
            ucUserChangeSelectedStoreLazy.get().requestAsync(request).subscribe(
                F1ChooseStoreFragmentVMUserChangedSelectedStoreClosure(this, storeLabelTag),
                true,
                {
                    fragState.postValue(
                        F1ChooseStoreFragmentViewState(
                            progressStackRemove = storeLabelTag
                        )
                    )
                }
            )
        }
    }

    /**
     * Handles the picked store. It stores the match and delivery mode, reports when no store was
     * found, may show the one-time coming-soon dialog, and, when menu groups are used, checks
     * whether the basket still fits the new store.
     */
    fun onBestStoreSelected(postCode:String, outcome: UCUserPickBestStore.Outcome, automaticRedirect: Boolean) {

        selectedStore = outcome.bestMatchStore
        selectedStoreForDelivery =
            outcome.bestMatchStoreOrderMethod == OrderMethod.DELIVERY

        // With no match, delivery users are offered a collection search instead; everyone else
        // gets an error. Nothing further runs.
        if (selectedStore == null) {
            if (userDetailsCache.orderType == F1OrderType.DELIVERY)
                fragState.postValue(
                    F1ChooseStoreFragmentViewState(
                        searchForCollectionInsteadDialog = Pair(
                            R.string.flow_one_no_store_to_deliver_dialog_title,
                            R.string.flow_one_no_store_to_deliver_dialog_body_delivery
                        )
                    )
                )
            else
                fragState.postValue(
                    F1ChooseStoreFragmentViewState(
                        showErrorMessage = Pair(
                            R.string.flow_one_no_store_to_deliver_dialog_title,
                            R.string.flow_one_no_store_to_deliver_dialog_body_collection
                        )
                    )
                )

            return
        }

        // On automatic redirect the store is not posted for display.
        if (!automaticRedirect)
            fragState.postValue(F1ChooseStoreFragmentViewState(selectedStore = selectedStore))

        // The coming-soon dialog opens only when the text is non-empty, it has not been shown
        // before in this instance, the postcode is outside delivery coverage, and a postcode was
        // entered.
        if (businessProfile.comingSoonText != null) {
            if (businessProfile.comingSoonText.isNotEmpty() && firstTimeComingSoonShown) {
                if (!outcome.postcodeCoveredByDelivery && postCode.isNotEmpty()) {
                    // Cleared before posting, so later searches never reopen the dialog.
                    firstTimeComingSoonShown = false
                    fragState.postValue(F1ChooseStoreFragmentViewState(showComingSoonDialog = true))
                }
            }
        }

        // Re-reads the basket's current menu group just before the comparison below.
        if (businessProfile.useMenuGroups) {
            this.oldMenuGroupId = basketLazy.get().menuGroupId
        }

        if (businessProfile.useMenuGroups) {
            val basket = basketLazy.get()
            val items = basket.basketItemsArray
            // The item cache is cleared whenever menu groups are used, even when the basket is
            // empty.
            itemCacheLazy.get().clear()
            // Only a non-empty basket is compared, because an empty one cannot conflict with the
            // new store's menu.
            if (selectedStore != null && items != null && items.isNotEmpty()) {
                val newMenuGroupId = selectedStore!!.menuGroupId
                // For example, an old group of 3 and a new store group of 5 mean the basket is
                // cleared. Equal groups go on to the nearest-store check instead.
                val menuGroupChanged = oldMenuGroupId != newMenuGroupId
                val dialogTag = "clearBasket"
                if (menuGroupChanged) {
                    // Shows progress under the "clearBasket" tag. Both the success and the error
                    // callbacks remove it.
                    fragState.postValue(
                        F1ChooseStoreFragmentViewState(
                            progressStackAddResWithTag = Pair(
                                R.string.progress_basket_change,
                                dialogTag
                            )
                        )
                    )
                    // Clears the basket asynchronously. On success the incompatible-basket notice
                    // is shown unless redirecting, with the region-specific body chosen by
                    // getResID.
                    ucBasketClearLazy.get().requestAsync(null).subscribe({

                        fragState.postValue(F1ChooseStoreFragmentViewState(progressStackRemove = dialogTag))

                        if (!automaticRedirect) {
                            fragState.postValue(
                                F1ChooseStoreFragmentViewState(
                                    dialogWithAppStyle = DialogWithAppStyle(
                                        R.string.menu_groups_incompatible_basket_and_location,
                                        businessProfile.getResID(
                                            R.string.menu_groups_incompatible_location_UK,
                                            R.string.menu_groups_incompatible_location_CA,
                                            R.string.menu_groups_incompatible_location_US
                                        ),
                                        R.string.ok
                                    )
                                )
                            )
                        }
                    }, true, {
                        fragState.postValue(F1ChooseStoreFragmentViewState(progressStackRemove = dialogTag))
                    })
                } else {
                    // The menu group is unchanged, but the menu-compatible store is not the
                    // nearest open one. For collection baskets the outcome is kept and the user is
                    // asked, so the negative answer can switch to bestOpenStore.
                    if (outcome.menuGroupCompatibleStore != outcome.bestOpenStore && outcome.bestOpenStore != null) {
                        if (!basket.deliveryInformation.isForDelivery) {
                            this.outcome = outcome
                            fragState.postValue(
                                F1ChooseStoreFragmentViewState(
                                    incompatibleBasketAndLocation =
                                    IncompatibleBasketAndLocation(
                                        R.string.menu_groups_incompatible_basket_and_location,
                                        R.string.menu_groups_compatible_collection_not_nearest,
                                        R.string.ok,
                                        R.string.menu_groups_nearest_location
                                    )
                                )
                            )
                        }
                    }
                }
            }
            businessProfile.storePickerDisplayedAutomatically = false
            if (!automaticRedirect && businessProfile.storePickerDisplayedAutomatically && storeHelper.shouldShowViewOtherStores(
                    storeCache.stores
                )
            ) {
                fragState.postValue(
                    F1ChooseStoreFragmentViewState(
                        onViewOtherStores = true
                    )
                )
            }
        }
    }

    /**
     * Starts true and is set to false after the coming-soon dialog is first posted; it is never
     * reset in this class.
     */
    private var firstTimeComingSoonShown = true
    /**
     * Submits the email and postcode. A true status shows a confirmation and hides the dialog. A
     * false status shows the server's email error if there is one, otherwise a generic error. A
     * null result posts nothing, and a request error shows the generic error.
     */
    fun onComingSoonSubmissionDialogSend(email: String, postcode: String) {
        val request = UCComingSoonSubmission.createRequest(email, postcode)
        ucComingSoonSubmission.requestAsync(request).subscribe({
            if (it?.result != null) {
                if (it.result!!.status) {
                    fragState.postValue(
                        F1ChooseStoreFragmentViewState(
                            showInfoDialog = Pair(
                                R.string.start_new_stores_email_sent_title,
                                R.string.start_new_stores_email_sent_message
                            ), hideComingSoonDialog = true
                        )
                    )
                } else {
                    if (it.result!!.errors != null && it.result!!.errors!!.email != null)
                        fragState.postValue(
                            F1ChooseStoreFragmentViewState(
                                showComingSoonError = it.result!!.errors!!.email!!
                            )
                        )
                    else
                        fragState.postValue(
                            F1ChooseStoreFragmentViewState(
                                showComingSoonErrorStringRes = R.string.delivery_dialog_address_error_title
                            )
                        )
                }
            }
        }, true, {
            fragState.postValue(
                F1ChooseStoreFragmentViewState(
                    showComingSoonErrorStringRes = R.string.delivery_dialog_address_error_title
                )
            )

        })
    }

    /**
     * Decides what happens on continue. It offers delivery-by-agent, checks subscription weekday
     * clashes, selects the store directly, or opens the store screen when no store is known.
     */
    fun onProceedToMenuButtonClicked() {

        analytics.actionHit("continue_order_from_find_store")

        // A store already held in the cache takes precedence over the search result.
        selectedStore = if (storeCache.selectedStore != null) storeCache.selectedStore else selectedStore

        if (selectedStore != null) {
            val now = Util.getCurrentTime()

            // Delivery-by-agent applies when the store takes such orders now or will later today.
            // Collection is then offered under the same two tests.
            if (storeHelper.acceptsOrders(
                    selectedStore!!,
                    OrderMethod.DELIVERY_BY_AGENT,
                    now
                )
                || storeHelper.willAcceptOrdersToday(
                    selectedStore!!,
                    OrderMethod.DELIVERY_BY_AGENT,
                    now
                )
            ) {
                val offerCollection = storeHelper.acceptsOrders(
                    selectedStore!!,
                    OrderMethod.COLLECTION,
                    now
                ) ||
                        storeHelper.willAcceptOrdersToday(
                            selectedStore!!,
                            OrderMethod.COLLECTION,
                            now
                        )
                fragState.postValue(
                    F1ChooseStoreFragmentViewState(
                        deliveryByAgentAvailable = DeliveryByAgentAvailable(
                            offerCollection,
                            selectedStore!!.deliveryRedirect.name
                        )
                    )
                )
            } else {
                // Under the subscription model, switching store or delivery mode can leave basket
                // subscription days the new choice does not support.
                if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
                    // Nothing is cached yet, or it is the same store and the same delivery mode,
                    // so no weekday comparison is needed.
                    if (storeCache.selectedStore == null || (storeCache.selectedStore!!.storeId == selectedStore!!.storeId &&
                        basketLazy.get().deliveryInformation.isForDelivery == selectedStoreForDelivery)
                    ) {
                        selectStore(selectedStore, selectedStoreForDelivery)
                    } else {
                        val weekdays = basketLazy.get().incompatibleSubscriptionWeekdays(
                            selectedStore!!.storeId, selectedStoreForDelivery
                        )
                        
                        // A null or empty list means no clash, and the store is selected directly.
                        if (weekdays?.isNotEmpty() == true) {
                            // Builds the day labels inserted into the two-button warning message.
                            val weekdaysText = SubscriptionDay.getDaysLabels(weekdays)
                            fragState.postValue(
                                F1ChooseStoreFragmentViewState(
                                    showInfoDialogWithTwoButtons = InfoDialogWithTwoButtons(
                                        R.string.store_select_subscription_weekdays_differ_title,
                                        Pair(
                                            R.string.store_select_subscription_weekdays_differ_message,
                                            weekdaysText
                                        ),
                                        R.string.store_select_subscription_weekdays_differ_continue_button,
                                        R.string.cancel
                                    )
                                )
                            )
                        } else {
                            selectStore(selectedStore, selectedStoreForDelivery)
                        }
                    }
                } else {
                    selectStore(selectedStore, selectedStoreForDelivery)
                }
            }
        } else {
            // Without any store the user is sent to the store screen.
            fragState.postValue(F1ChooseStoreFragmentViewState(proceedToStoreScreen = true))
        }
    }

    /**
     * Posts the select-store event again for the store and mode kept from the last search, for
     * example after a confirmation. It does nothing while selectedStore is null.
     */
    fun selectedStore() {
        selectStore(selectedStore, selectedStoreForDelivery)
    }

    /**
     * Only posts a SelectStore event. The change request is sent later by continueSelectStore.
     */
    private fun selectStore(store: Store? = null, forDelivery: Boolean) {
        if (store == null) {
            return
        }
        fragState.postValue(F1ChooseStoreFragmentViewState(selectStore = SelectStore(store, forDelivery)))
    }

    /**
     * Sends the store change under the "selectStore" progress tag. Success removes the tag and
     * proceeds to the store screen; failure or an error only removes the tag. A null store does
     * nothing.
     */
    fun continueSelectStore(storeLabel: String, store: Store? = null, forDelivery: Boolean) {
        if (store == null) {
            return
        }
        fragState.postValue(
            F1ChooseStoreFragmentViewState(
                progressStackAdd = Pair(
                    storeLabel,
                    "selectStore"
                )
            )
        )
        val storeLabelTag = "selectStore"


        // The subscription cycle comes from storeHelper.getAnySubscriptionCycle for this store.
        val request = UCUserChangeSelectedStore.createRequest(
            store.storeId,
            forDelivery,
            storeHelper.getAnySubscriptionCycle(store)
        )
        ucUserChangeSelectedStoreLazy.get().requestAsync(request).subscribe({ success ->
            if (success) {
                fragState.postValue(
                    F1ChooseStoreFragmentViewState(
                        progressStackRemove = storeLabelTag, proceedToStoreScreen = true
                    )
                )
            } else {
                fragState.postValue(
                    F1ChooseStoreFragmentViewState(
                        progressStackRemove = storeLabelTag
                    )
                )
            }
        }, true, {
            removeProgressTag(storeLabelTag)
        })
    }

    /**
     * Removes one progress entry by the tag it was added with.
     */
    fun removeProgressTag(tag: String) {
        fragState.postValue(F1ChooseStoreFragmentViewState(progressStackRemove = tag))
    }

    /**
     * Reverse-geocodes the GPS fix on the IO scheduler and handles the result on the main thread.
     * Only the first address is used. Coordinates are preferred over the postcode when the address
     * has both.
     */
    fun onUserLocationObtained(location: Location) {

        val setLocationTag = "gps"

        Single.fromCallable<List<Address>> {
            geocoderWrapper.geocodeLocation(location)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result?.isNotEmpty() == true) {
                    val address = result[0]
                    val postcode = address.postalCode

                    // setValue is allowed here because this callback runs on the main thread after
                    // observeOn. It fills the search field with the postcode and removes the "gps"
                    // progress entry.
                    fragState.setValue(
                        F1ChooseStoreFragmentViewState(
                            progressStackRemove = setLocationTag, setPostCodeInputText = postcode
                        )
                    )

                    val longitude: Double
                    val latitude: Double

                    if (address.hasLatitude() && address.hasLongitude()) {
                        longitude = address.longitude
                        latitude = address.latitude

                        // Calls userLocationSetup with automaticRedirect false, so the picked
                        // store is also posted for display.
                        val request = UCUserSetLocation.createRequest(longitude, latitude)
                        userLocationSetup(request, false)
                    } else {
                        val minimumPostcodeLength = businessProfile.minimumPostcodeLength
                        // Without coordinates, a postcode shorter than the minimum after removing
                        // whitespace gets the region-specific approximate-postcode dialog. A null
                        // or long enough postcode asks the fragment to start a postcode search.
                        if (postcode != null && postcode.replace("\\s+".toRegex(), "").length < minimumPostcodeLength) {
                            fragState.postValue(
                                F1ChooseStoreFragmentViewState(
                                    showInfoDialog = Pair(
                                        businessProfile.getResID(
                                            R.string.startup_approximate_postcode_UK,
                                            R.string.startup_approximate_postcode_CA,
                                            R.string.startup_approximate_postcode_US
                                        ),
                                        businessProfile.getResID(
                                            R.string.startup_approximate_postcode_body_UK,
                                            R.string.startup_approximate_postcode_body_CA,
                                            R.string.startup_approximate_postcode_body_US
                                        )
                                    )
                                )
                            )
                        } else {
                            fragState.postValue(
                                F1ChooseStoreFragmentViewState(
                                    startSearchForPostcode = true
                                )
                            )
                        }
                    }
                } else {
                    // An empty or null geocoder result only removes the progress entry.
                    fragState.postValue(
                        F1ChooseStoreFragmentViewState(
                            progressStackRemove = setLocationTag
                        )
                    )
                }

            }, F1ChooseStoreFragmentVMOnUserLocationObtainedClosure3)
    }

    /**
     * Uses the same "gps" tag as onUserLocationObtained, so a failed fix still clears that
     * progress entry.
     */
    fun onUserLocationObtainedFailed() {
        val setLocationTag = "gps"
        fragState.postValue(F1ChooseStoreFragmentViewState(progressStackRemove = setLocationTag))
    }

    /**
     * Chooses the availability header. Under SUBSCRIPTION it depends on the subscription flags:
     * one side only gives the matching "only" text, neither gives closed, and both give null.
     * Otherwise it depends on the times: a single missing time gives the other side's "only" text.
     * Both missing gives closed unless timetable slots are used, which gives null. Both present
     * gives null.
     */
    fun getHeaderFromOrderTimeModel(otm: OrderTimeModel, hasDeliverySubscription: Boolean,
                                    hasCollectionSubscription: Boolean, useTimeTableSlots: Boolean,
                                    deliveryTime: DateTime?, collectionTime: DateTime?): Int? {
        return when {
            otm == OrderTimeModel.SUBSCRIPTION -> {
                if (!(hasDeliverySubscription && hasCollectionSubscription)) {
                   if(!hasDeliverySubscription && hasCollectionSubscription) R.string.startup_availability_collections_only
                   else if(hasDeliverySubscription && !hasCollectionSubscription) R.string.startup_availability_deliveries_only
                   else R.string.startup_availability_closed
                } else {
                    null
                }
            }

            deliveryTime == null || collectionTime == null -> {
                if(deliveryTime == null && collectionTime != null) R.string.startup_availability_collections_only
                else if(deliveryTime != null && collectionTime == null) R.string.startup_availability_deliveries_only
                else if (!useTimeTableSlots) R.string.startup_availability_closed else null
            }

            else -> null
        }
    }

    /**
     * Shows "place your order" when at least one time is present and the store either skips
     * timetable slots or has an earliest collection or delivery slot. In every other case it shows
     * "view menu". For example, a slot store with no earliest slots falls back to view menu even
     * when times are given.
     */
    fun getTextViewMenuPlaceOrderButton(store: Store, deliveryTime: DateTime?, collectionTime: DateTime?): Int {
        return if ((!store.useTimeTableSlots || (store.storeUserLocationData?.earliestSlotCollectionTime != null || store.storeUserLocationData?.earliestSlotDeliveryTime != null))
            && (deliveryTime != null || collectionTime != null)) {
            R.string.startup_place_your_order
        } else {
            R.string.startup_view_menu
        }
    }

    /**
     * Compares the opening date with today's date taken from DateTime.now() in the default time
     * zone. Tomorrow gives "Opens tomorrow at: HH:mm" and today gives "Opens today at HH:mm". Any
     * other date, past or later, uses the "dd MMM - HH:mm" pattern.
     */
    fun getOpeningAtString(openingTime: DateTime, now: DateTime): String {
        val patternTime = DateTimeFormat.forPattern("HH:mm")
        val patternMonth = DateTimeFormat.forPattern("dd MMM - HH:mm")
        val currentDay = DateTime.now().toLocalDate()

        return when {
            currentDay.plusDays(1) == openingTime.toLocalDate() -> "Opens " + "tomorrow at: " + patternTime.print(
                openingTime
            )
            currentDay == openingTime.toLocalDate() -> "Opens " + "today" + " at " + patternTime.print(
                openingTime
            )
            else -> "Opening on " + patternMonth.print(openingTime)
        }
    }

    /**
     * Returns an empty string when canServeAtm reports true. Otherwise it parses the store's next
     * collection or delivery opening ISO value and formats it with getOpeningAtString.
     */
    fun getClosedStoreOpeningTime(
        isCollection: Boolean, store: Store,
        canServeAtm: () -> Boolean): String {
        return if (!canServeAtm.invoke()) {
            val openingTime = when {
                isCollection -> DateTime(store.nextOpenCollectionIso)
                else -> DateTime(store.nextOpenDeliveryIso)
            }
            getOpeningAtString(openingTime, DateTime.now())
        } else {
            ""
        }
    }

    /**
     * Passes any action name straight to analytics.
     */
    fun onAnalytics(message:String){
        analytics.actionHit(message)
    }

    /**
     * Returns the same LiveData instance that every method above posts to.
     */
    fun observeFragmentState():MutableLiveData<F1ChooseStoreFragmentViewState>{
        return fragState
    }

    /**
     * Posts a state with all default fields, which the fragment can use as a blank layout.
     */
    fun resetLayout() {
        fragState.postValue(F1ChooseStoreFragmentViewState())
    }

}
