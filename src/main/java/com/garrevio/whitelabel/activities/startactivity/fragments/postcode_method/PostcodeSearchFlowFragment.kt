/*
 * Builds the postcode search screen once its view exists. It injects dependencies, creates the
 * three presenters and wires their callbacks to each other and to this fragment. It then
 * initialises their views and adds booking-widget buttons. This fragment fans out loading progress
 * and layout resets to both the location finder and stores results presenters. Every callback is
 * set before any initViews call.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.garrevio.whitelabel.Analytics
import com.garrevio.whitelabel.Constants
import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.activities.ActivityBase
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter
import com.garrevio.whitelabel.activities.startactivity.LoadingProgress
import com.garrevio.whitelabel.activities.startactivity.LocationFinderPresenter
import com.garrevio.whitelabel.activities.startactivity.StartActivity
import com.garrevio.whitelabel.activities.startactivity.StoresResultsPresenter
import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.fragments.StoreHelper
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlacesPresenter
import com.garrevio.whitelabel.logic.usecases.store.JStoreBookingWidgets
import com.garrevio.whitelabel.models.business.AppInterfaceType
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.models.user.UserDetailsCache
import com.garrevio.whitelabel.views.SimpleWebViewDialog
import com.garrevio.whitelabel.views.StyledButton

import javax.inject.Inject

import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Action2

/**
 * The postcode search step of the start screen: joins the [LocationFinderPresenter] (postcode, GPS, order to table),
 * the [AutocompletePlacesPresenter] (places suggested while typing) and the [StoresResultsPresenter] (the suggested
 * store and how to continue) on this fragment's views.
 */
class PostcodeSearchFlowFragment : Fragment(R.layout.postcode_search_flow_fragment) {

    /**
     * Filled by the inject call in onViewCreated. Reading any of these lateinit properties before
     * then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var constants: Constants
    @Inject
    lateinit var businessProfile: BusinessProfile
    @Inject
    lateinit var userDetailsCache: UserDetailsCache
    @Inject
    lateinit var storeCache: StoreCache
    @Inject
    lateinit var storeHelper: StoreHelper

    /**
     * Null until onViewCreated, so onSetLoadingProgress and resetLayout do nothing if reached
     * earlier.
     */
    var locationFinderPresenter: LocationFinderPresenter? = null
    var storesResultsPresenter: StoresResultsPresenter? = null
    var autocompletePlacesPresenter: AutocompletePlacesPresenter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setStoreWidgetsIfAny and the analytics call, which both read injected
        // properties.
        DI.getAppComponent().inject(this)

        // Throws ClassCastException when the host activity is not an ActivityBase.
        val activity = requireActivity() as ActivityBase
        val locationFinder = LocationFinderPresenter(activity)
        val storesResults = StoresResultsPresenter(activity)
        val autocompletePlaces = AutocompletePlacesPresenter(activity)
        locationFinderPresenter = locationFinder
        storesResultsPresenter = storesResults
        autocompletePlacesPresenter = autocompletePlaces
        locationFinder.attachContext(requireContext())

        // Callbacks are positional. Progress changes go through onSetLoadingProgress to both
        // presenters, and postcode text goes to the autocomplete presenter. The last three lead to
        // the store screen, a layout reset and choosing the store for collection.
        locationFinder.initCallbacks(
                Action1 { onSetLoadingProgress(it) },
                Action1 { autocompletePlaces.onPostcodeInputChanged(it) },
                PostcodeSearchFlowFragmentOnViewCreatedClosure4,
                PostcodeSearchFlowFragmentOnViewCreatedClosure5(this),
                Action0 { proceedToStoreScreen() },
                Action0 { resetLayout() },
                Action0 { storesResults.selectStoreForCollection() })
        // The stores presenter reaches back into the location finder for order-to-table taps,
        // postcode field updates and the current postcode input. Both presenters must therefore
        // exist before either initCallbacks call.
        storesResults.initCallbacks(
                Action0 { locationFinder.onOrderToYourTableTapped() },
                Action0 { proceedToStoreScreen() },
                Action0 { resetLayout() },
                Action1 { locationFinder.updatePostcodeFieldInput(it) },
                StoresResultsPresenter.PostcodeInputListener { locationFinder.currentPostcodeInput })
        storesResults.setLocationFinderPresenter(locationFinder)
        // The first callback ignores its argument. A picked place and its suggestCollection flag
        // are submitted to the location finder.
        autocompletePlaces.initCallbacks(Action1 { }, Action2 { place, suggestCollection -> locationFinder.onSubmitPostcode(place, suggestCollection) })

        // The location finder starts from the intent's postcode extra, which is null when the
        // activity was started without it.
        locationFinder.initViews(view, activity.intent.getStringExtra(BackgroundWorkPresenter.ARG_POSTCODE))
        storesResults.initViews(view)
        autocompletePlaces.initViews(view)
        setStoreWidgetsIfAny()

        analytics.screenHit("Find nearest store")
    }

    fun onSetLoadingProgress(loadingProgress: LoadingProgress) {
        locationFinderPresenter?.setLoadingProgress(loadingProgress)
        storesResultsPresenter?.setLoadingProgress(loadingProgress)
    }

    fun resetLayout() {
        locationFinderPresenter?.resetLayout()
        storesResultsPresenter?.resetLayout()
    }

    private fun proceedToStoreScreen() {
        (requireActivity() as StartActivity).proceedToStoreScreen()
    }

    /**
     * In the postcode search flow the stores' booking widgets (e.g. "Book a Table") are offered as buttons under the
     * search; the order method flow lists them with the order methods instead.
     */
    private fun setStoreWidgetsIfAny() {
        val container = requireView().findViewById<LinearLayout>(R.id.llBookingWidgetsContainer) ?: return
        // Cleared before the interface-type check, so other interface types end with an empty
        // container and repeated calls never stack duplicate buttons.
        container.removeAllViews()
        if (businessProfile.appInterfaceType != AppInterfaceType.POSTCODE_SEARCH) return

        val widgets = LinkedHashMap<String, JStoreBookingWidgets>() // one button per widget type
        // Stores on holiday and widgets with a null or empty url are skipped. When two stores
        // share a widget type, the later store's widget replaces the earlier one but keeps its
        // position. For example, stores A then B both offering type X give one button in A's slot
        // that opens B's url.
        storeCache.stores.filter { !storeHelper.isOnHoliday(it) }.forEach { store ->
            store.bookingWidgets?.filter { !it.url.isNullOrEmpty() }?.forEach { widgets[it.type] = it }
        }

        // The label is fixed to Book a Table when businessId is 1103, and is the widget's
        // buttonName otherwise. The same text titles the web dialog.
        widgets.values.forEach { widget ->
            val label = if (businessProfile.businessId == 1103) "Book a Table" else widget.buttonName
            // Inflated against the container for its layout params but not attached, since addView
            // below attaches it. The layout's root must be a StyledButton.
            val button = LayoutInflater.from(requireContext()).inflate(R.layout.order_type_button, container, false) as StyledButton
            button.text = label
            button.setOnClickListener {
                val dialog = SimpleWebViewDialog.getInstance(widget.url, label)
                dialog.show(childFragmentManager, "simpleWebViewDialog")
                // The completion callback is set only after show, and is built around this click's
                // dialog instance.
                dialog.setOnCompleteCallback(PostcodeSearchFlowFragmentSetStoreWidgetsIfAnyClosure1x1(dialog))
            }
            container.addView(button)
        }
    }
}
