/*
 * Runs the store-finding screen. The user can type a postcode or address (with Google Places
 * suggestions when configured), use the device location, or open a store picker, and each request
 * is passed to F1ChooseStoreFragmentVM. The view model answers through a LiveData of
 * F1ChooseStoreFragmentViewState, and render turns each state into dialogs, toasts, progress
 * entries, navigation or the store detail panel. invalidateStoreDescription fills that panel from
 * a Store, using displayStoreDetails to build an HTML availability summary, and sets storeIsClosed
 * and storeClosedMessage, which the continue button reads. Injection and view model creation
 * happen in onViewCreated, so the observer attached in onActivityCreated and every click handler
 * depend on that order.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.snackbar.Snackbar
import com.garrevio.whitelabel.Constants
import com.garrevio.whitelabel.KeyboardHider
import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.StyleConstants
import com.garrevio.whitelabel.WhitelabelApp
import com.garrevio.whitelabel.activities.ActivityBase
import com.garrevio.whitelabel.activities.MainActivity
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype.F1OrderType
import com.garrevio.whitelabel.contextstack.ProgressStack
import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.fragments.ComingSoonDialogHelper
import com.garrevio.whitelabel.fragments.OrderMethodPickerDialog
import com.garrevio.whitelabel.fragments.StoreHelper
import com.garrevio.whitelabel.fragments.autocompleteplaces.AutocompletePlaceAdapter
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragment
import com.garrevio.whitelabel.models.OrderMethod
import com.garrevio.whitelabel.models.appstyle.AppStyle
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.OrderTimeModel
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.models.user.StoreUserLocationData
import com.garrevio.whitelabel.models.user.UserDetailsCache
import com.garrevio.whitelabel.util.PriceFormatter
import com.garrevio.whitelabel.util.Util
import com.garrevio.whitelabel.util.ViewModelFactory
import com.garrevio.whitelabel.util.gone
import com.garrevio.whitelabel.util.isLoading
import com.garrevio.whitelabel.util.isVisible
import com.garrevio.whitelabel.util.gps.LocationHelper
import com.garrevio.whitelabel.util.gps.UserLocationCallback
import com.garrevio.whitelabel.util.visible
import com.garrevio.whitelabel.views.DialogHelper
import com.squareup.picasso.Picasso

import javax.inject.Inject

import kotlinx.android.synthetic.main.f1_choose_store_fragment.*

import org.joda.time.DateTime

import rx.functions.Action1

class F1ChooseStoreFragment : Fragment() {

    /**
     * Injected fields are only filled by DI in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var whitelabelApp: WhitelabelApp
    @Inject lateinit var storeHelper: StoreHelper
    @Inject lateinit var constants: Constants
    @Inject lateinit var progressStack: ProgressStack
    @Inject lateinit var businessProfile: BusinessProfile
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var appStyle: AppStyle
    @Inject lateinit var styleConstants: StyleConstants
    @Inject lateinit var storeCache: StoreCache
    @Inject lateinit var userDetailsCache: UserDetailsCache
    /**
     * Created in onViewCreated through ViewModelProviders with the injected factory, so it is
     * scoped to this fragment and outlives configuration changes.
     */
    lateinit var viewModel: F1ChooseStoreFragmentVM
    /**
     * Holds the last Coming Soon dialog so showHideComingSoonDialog can tell whether it is on
     * screen and cancel it.
     */
    private var comingSoonDialog: MaterialDialog? = null
    internal var postcodeSubmitRunnable: Runnable? = null
    /**
     * Raised whenever the postcode field's text is replaced by code, either from a picked
     * prediction or from setPostCodeInputText in render, rather than by typing.
     */
    internal var autoCompleteClicked = false
    /**
     * Written only by invalidateStoreDescription; while true, the continue button shows a snackbar
     * instead of proceeding to the menu.
     */
    internal var storeIsClosed: Boolean = false
    /**
     * Assigned only in initGooglePlacesStuff, which runs only for full-address search with a
     * Places API key; googlePlacesAutocompleteSearch checks Places.isInitialized before using it.
     */
    private lateinit var mPlacesClient: PlacesClient
    /**
     * Created on the first query of a search and reused for each later query, then cleared when a
     * prediction is picked so the next query starts a new Places session.
     */
    private var autocompleteSessionToken: AutocompleteSessionToken? = null
    /**
     * Also assigned only in initGooglePlacesStuff; onAutocompleteClicked, which reaches it, is
     * only wired up from that same method.
     */
    private lateinit var autocompletePlaceAdapter: AutocompletePlaceAdapter

    val layout: Int
        @LayoutRes
        get() = R.layout.f1_choose_store_fragment

    /**
     * Records the last requested state of the suggestion list, not its drawn state; it flips as
     * soon as setAutocompleteRecycler is called, before the animation runs.
     */
    private var isAutocompleteListShown: Boolean = false
    /**
     * Kept so a new show or hide request can cancel an animation that is still running.
     */
    private var autocompleteAnimator: ValueAnimator? = null

    /**
     * An empty string means the store can take the current order type now; otherwise it holds the
     * opening-time text from the view model.
     */
    var storeClosedMessage: String = ""

    /**
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    internal val handler = Handler()

    /**
     * Passed to OrderMethodPickerDialog when render receives a deliveryByAgentAvailable state.
     */
    val deliveryByAgentAvailable = object : OrderMethodPickerDialog.DeliveryPickerDialogCallbacks {
        override fun onDeliveryAgentSelected() {
            val currentStore = viewModel.selectedStore
            val intent = Intent(Intent.ACTION_VIEW)
            // Uses the delivery redirect URL of the view model's selected store; when the store,
            // its redirect or the URL is null, a fixed fallback URL is opened instead.
            intent.data = Uri.parse(currentStore?.deliveryRedirect?.url ?: "https://www.foodorders.example/")
            activity?.startActivity(intent)
        }

        override fun onCollectionSelected() {
            //noop
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the view model lookup, because the factory is an injected
        // field, and before initViews, which reads businessProfile and the caches.
        DI.getAppComponent().inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(F1ChooseStoreFragmentVM::class.java)

        // The screen starts with the search content showing and the store detail panel hidden;
        // later code toggles these two containers.
        clMainContent.visible()
        clStoreDetail.gone()

        initViews()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed;
        // onActivityCreated runs after onViewCreated, so viewModel is already set.
        viewModel.observeFragmentState().observe(viewLifecycleOwner, observer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same observer instance that was registered, which is why observer is a
        // single stored property.
        viewModel.observeFragmentState().removeObserver(observer)
    }

    /**
     * General views initialisation
     */
    fun initViews() {

        // getStoreNamePerNameModel returns a string resource id, which is resolved here and
        // inserted into the intro text.
        val locationName = businessProfile.getStoreNamePerNameModel(false)
        tvIntroText.text = resources.getString(R.string.startup_find_nearest, resources.getString(locationName))

        // A custom full-address placeholder is used only when full-address search is on and the
        // placeholder is non-empty; otherwise getResID picks one of the UK, CA or US postcode
        // hints.
        if (businessProfile.useFullAddressStoreSearch() && !businessProfile.fullLocationPlaceholder.isNullOrEmpty()){
            etPostcode.hint = businessProfile.fullLocationPlaceholder
        } else {
            etPostcode.hint = resources.getString(businessProfile.getResID(R.string.startup_enter_postcode_UK, R.string.startup_enter_postcode_CA, R.string.startup_enter_postcode_US))
        }
        cbSearch.text = getString(R.string.startup_search)

        KeyboardHider(requireActivity()).setupKeyboardHidingFor(etPostcode)

        // Returning false leaves the editor action unconsumed, so the IME's own DONE handling
        // still runs after the search starts.
        etPostcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.searchForPostcode(etPostcode.text.toString(), false)
            }
            false
        }

        // Without a Places API key, full-address search still runs, but no suggestion list is set
        // up.
        if (businessProfile.useFullAddressStoreSearch()
                && !businessProfile.googlePlacesApiKey.isNullOrEmpty()) {
            initGooglePlacesStuff()
        }

        // Addresses get word capitalisation; postcodes are forced to upper case with an
        // InputFilter, which also changes pasted text.
        if (businessProfile.useFullAddressStoreSearch()) {
            etPostcode.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
        } else {
            etPostcode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        }
        cbSearch.setOnClickListener { viewModel.searchForPostcode(etPostcode.text.toString(), false) }

        tvUseCurrentLocationF1.setOnClickListener { findLocation() }

        // Before opening the picker, storeCache.orderMethod is copied from the chosen order type;
        // any other order type leaves the cached method unchanged.
        tvViewOtherStores.setOnClickListener {
            val storePickerFragment = StorePickerFragment()

            if (userDetailsCache.orderType == F1OrderType.DELIVERY) {
                storeCache.orderMethod = OrderMethod.DELIVERY
            } else if (userDetailsCache.orderType == F1OrderType.COLLECTION) {
                storeCache.orderMethod = OrderMethod.COLLECTION
            }
            storePickerFragment.padForStatusBar()
            storePickerFragment.showDialog(
                    F1ChooseStoreFragmentSamComGarrevioWhitelabelFragmentsStorepickerStorePickerFragmentStorePickerListenerClosure0(F1ChooseStoreFragmentInitViewsClosure4x1(this)),
                    requireActivity().supportFragmentManager)
        }

        cbContinue.setOnClickListener {
            // While the shown store is closed for the current order type, pressing continue only
            // shows the closed title plus storeClosedMessage.
            if (storeIsClosed) {
                Snackbar.make(it, getString(R.string.dialog_error_currently_closed_title) + ". " + storeClosedMessage, Snackbar.LENGTH_LONG).show()
            } else {
                viewModel.onProceedToMenuButtonClicked()
            }
        }
    }

    private fun initGooglePlacesStuff() {
        // The Places SDK is initialised with the application context and the business's key before
        // a client is created from it.
        Places.initialize(whitelabelApp, businessProfile.googlePlacesApiKey)
        mPlacesClient = Places.createClient(whitelabelApp)
        autocompletePlaceAdapter =
                AutocompletePlaceAdapter(F1ChooseStoreFragmentSamRxFunctionsAction1Closure0(::onAutocompleteClicked),
                        styleConstants.COLOR_BASE_LIGHTER.get())
        rvAutocompletePlaces.layoutManager = LinearLayoutManager(context)
        rvAutocompletePlaces.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rvAutocompletePlaces.adapter = autocompletePlaceAdapter
        // The text watcher receives this fragment so it can react to edits in the field.
        etPostcode.addTextChangedListener(F1ChooseStoreFragmentInitGooglePlacesStuffClosure2(this))
    }

    private fun onAutocompleteClicked(prediction: AutocompletePrediction) {
        // The flag is raised before setText so that work triggered by the text change can tell the
        // change came from a picked suggestion.
        autoCompleteClicked = true
        autocompleteSessionToken = null
        // getFullText(null) returns the full prediction text with no highlight spans, and that
        // plain string is put into the field.
        val prompt = prediction.getFullText(null).toString()
        etPostcode.setText(prompt)
        // performClick runs cbSearch's listener, so the search goes through
        // viewModel.searchForPostcode exactly as a manual press would.
        cbSearch.performClick()
        // With no argument, this passes an empty list, which hides the suggestion list and clears
        // the adapter.
        invalidateAutocompleteAdapter()
    }

    private fun invalidateAutocompleteAdapter(placesData: List<AutocompletePrediction> = emptyList()) {
        // The list is animated only on a change of state; for example, 3 results while hidden show
        // it, 5 more results while shown only update the adapter, and 0 results while shown hide
        // it.
        if (placesData.isNotEmpty() && !isAutocompleteListShown) {
            setAutocompleteRecycler()
        }
        if (placesData.isEmpty() && isAutocompleteListShown) {
            setAutocompleteRecycler(hide = true)
        }
        autocompletePlaceAdapter.update(placesData)
    }

    /**
     * Shows/hides the autocomplete results list
     * @param hide
     */
    internal fun setAutocompleteRecycler(hide: Boolean = false) {
        // The flag changes immediately, so a second call made during the animation compares
        // against the newly requested state.
        isAutocompleteListShown = !hide
        // Cancelling a running animator also fires its end callback, so an interrupted hide still
        // sets the list to gone, and the new show's start callback then makes it visible again.
        autocompleteAnimator?.cancel()
        // Showing runs from 0 to 1 and hiding from 1 to 0, over 111 ms at a linear rate.
        val va = if (hide) ValueAnimator.ofFloat(1f, 0f) else ValueAnimator.ofFloat(0f, 1f)
        va.duration = 111L
        va.interpolator = LinearInterpolator()
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // The list is made gone only after a hide finishes, so it stays visible while it
                // shrinks and fades.
                if (hide) {
                    rvAutocompletePlaces.gone()
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                // The list is made visible at the start of a show so the growing animation can be
                // seen from its first frame.
                if (!hide) {
                    rvAutocompletePlaces.visible()
                }
            }
        })
        va.addUpdateListener { animation ->
            val v = animation.animatedValue as Float
            rvAutocompletePlaces.scaleX = v
            rvAutocompletePlaces.scaleY = v
            rvAutocompletePlaces.alpha = v
        }
        autocompleteAnimator = va
        va.start()
    }

    /**
     * Make autocomplete search through Google API (both for address or postcode)
     * @param query
     */
    internal fun googlePlacesAutocompleteSearch(query: String) {
        // When Places was never initialised, for example with no API key, the query is ignored and
        // nothing is shown.
        if (Places.isInitialized()) {

            // One token covers every query until a prediction is picked, so the calls are grouped
            // into a single autocomplete session.
            if (autocompleteSessionToken == null)
                autocompleteSessionToken = AutocompleteSessionToken.newInstance()

            // The server-side country is lower-cased and defaults to gb before the comparison; for
            // example, "DE" gives true, while null gives "gb" and false.
            val isDE: Boolean = businessProfile.countryDetectedServerSide?.toLowerCase() ?: "gb" == "de"
            val isIE: Boolean = businessProfile.countryDetectedServerSide?.toLowerCase() ?: "gb" == "ie"
            // Germany and Ireland use the GEOCODE filter; every other country, including the GB
            // default, uses the ADDRESS filter.
            val typeFilter = if (isDE || isIE) TypeFilter.GEOCODE else TypeFilter.ADDRESS

            // The query is limited to the server-detected country, or to GB when none is known.
            val request = FindAutocompletePredictionsRequest
                    .builder()
                    .setCountry(businessProfile.countryDetectedServerSide ?: "GB")
                    .setTypeFilter(typeFilter)
                    .setSessionToken(autocompleteSessionToken)
                    .setQuery(query)
                    .build()

            mPlacesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener(object : OnSuccessListener<FindAutocompletePredictionsResponse> {
                        override fun onSuccess(response: FindAutocompletePredictionsResponse) {
                            val placesData = response.autocompletePredictions
                            // An empty prediction list here hides the suggestion list through
                            // invalidateAutocompleteAdapter.
                            invalidateAutocompleteAdapter(placesData)
                        }
                    })
                    .addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(exception: Exception) {
                            // Only ApiException failures are logged, with their status code; other
                            // exceptions are ignored and the current suggestions remain.
                            if (exception is ApiException) {
                                Log.e(this@F1ChooseStoreFragment.javaClass.simpleName, "Place not found: " + exception.statusCode)
                            }
                        }
                    })
        }
    }

    /**
     * Shows/hides Coming Soon dialog with text field
     */
    private fun showHideComingSoonDialog() {
        // This acts as a toggle, so both the show flag and the hide flag in render call it, and
        // the result depends on whether the dialog is showing at that moment.
        if (comingSoonDialog?.isShowing == true) {
            comingSoonDialog?.cancel()
        } else {
            // A new dialog is built on each show; its callback sends the typed content together
            // with the current postcode text to the view model.
            comingSoonDialog = ComingSoonDialogHelper.showDialog(
                    context,
                    businessProfile.comingSoonText,
                    Action1 { content ->
                        //Make Coming Soon request and handle it's success state
                        viewModel.onComingSoonSubmissionDialogSend(content, etPostcode.text.toString())
                    }
            )
        }
    }

    private fun showComingSoonError(content: String?) {
        // Inflated with a null root because the view is handed to the dialog as its custom view.
        val innerView = LayoutInflater.from(activity).inflate(R.layout.coming_soon_error_content, null) as LinearLayout
        val tvContent = innerView.findViewById<TextView>(R.id.tvContent)
        // When content is null, the text view keeps whatever the layout gives it.
        content?.let {
            tvContent.text = it
        }
        val builder = DialogHelper.builderWithAppStyle(context).customView(innerView, true)
                .positiveText(R.string.ok)
                .onPositive(F1ChooseStoreFragmentShowComingSoonErrorClosure)
        builder.show()
    }

    private fun showMenuIncompatibleBasket(dialogWithAppStyle: DialogWithAppStyle) {
        // The title, button text and content come directly from the view state; the positive
        // action is the closure class.
        DialogHelper.builderWithAppStyle(activity)
                .title(dialogWithAppStyle.title)
                .positiveText(dialogWithAppStyle.positiveText)
                .content(dialogWithAppStyle.content)
                .onPositive(F1ChooseStoreFragmentShowMenuIncompatibleBasketClosure)
                .show()
    }

    private fun incompatibleBasketAndLocation(location: IncompatibleBasketAndLocation){
       DialogHelper.builderWithAppStyle(activity)
               .title(location.title)
               .positiveText(location.positiveText)
               .onPositive(F1ChooseStoreFragmentIncompatibleBasketAndLocationClosure)
               .content(location.content)
               .negativeText(location.negativeText)
               .onNegative { dialog, _ ->
                   dialog.dismiss()
                   // The dialog is dismissed before the view model is told about the negative
                   // choice.
                   viewModel.incompatibleBasketAndLocationNegative()
               }
               .show()
    }

    /**
     * Joins fragments with "<br>" because the result is shown through Html.fromHtml; for example,
     * appending "A" to an empty builder gives "A", and then appending "B" gives "A<br>B". A null
     * builder or string is ignored.
     */
    fun append(sb: StringBuilder?, str: String?) {
        if (sb != null && str != null) {
            if (sb.isNotEmpty()) {
                sb.append("<br>")
            }
            sb.append(str)
        }
    }

    fun displayStoreDetails(bestStore: Store): StringBuilder {
        // Every line below is chosen by whether the user picked delivery; any other order type
        // counts as collection here.
        val isDelivery = userDetailsCache.orderType == F1OrderType.DELIVERY
        val sb = StringBuilder()
        val availability = bestStore.storeUserLocationData
        // Both earliest times are computed first because the delivery and collection sections, and
        // the order-button lookup, each need them.
        val earliestDelivery = storeHelper.computeEarliestOrderCompletion(bestStore, true, businessProfile.orderTimeModel)
        val earliestCollection = storeHelper.computeEarliestOrderCompletion(bestStore, false, businessProfile.orderTimeModel)

        var hasDeliverySubs = false
        var hasCollSubs = false

        // The subscription flags stay false unless the business uses the SUBSCRIPTION order-time
        // model.
        if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
            hasDeliverySubs = storeHelper.hasOrderTypeForSubscription(bestStore, true)
            hasCollSubs = storeHelper.hasOrderTypeForSubscription(bestStore, false)
        }

        // When the menu opens automatically, no summary is built and an empty builder is returned.
        if (businessProfile.menuDisplayedAutomatically) {
            return sb
        }

        // In the menu-groups layout, the store logo and distance label are filled here, and then
        // one delivery line and one collection line are chosen.
        if (businessProfile.useMenuGroups) {
            ivStoreLogo.visible()
            val imgUrl = bestStore.logo
            if (imgUrl != null && imgUrl.isNotEmpty()) {
                picasso.load(imgUrl).into(ivStoreLogo)
            } else {
                // With no store logo, the placeholder image is taken from
                // appStyle.imageScaledPaths at the index held in the storeLogoPlaceholderID
                // integer resource.
                picasso.load(appStyle.imageScaledPaths[resources.getInteger(R.integer.storeLogoPlaceholderID)]).into(ivStoreLogo)
            }
            val distanceToStore = bestStore.getDistanceLabel(false)
            // The distance is shown only when distances are not hidden and the store returns a
            // non-empty label.
            if (!businessProfile.hideStoreDistances && distanceToStore != null && distanceToStore.isNotEmpty()) {
                tvLogoDistance.visible()
                tvLogoDistance.text = distanceToStore
            } else {
                tvLogoDistance.gone()
            }

            val deliveryRedirectName = bestStore.deliveryRedirect?.name
            // A non-empty delivery-agent name takes priority over every other delivery line, and
            // it is shown only for delivery orders.
            if (deliveryRedirectName != null && deliveryRedirectName.isNotEmpty()) {
                if (isDelivery) {
                    append(sb, resources.getString(R.string.startup_availability_delivery_agent, deliveryRedirectName))
                }
            } else {

                // Delivery lines are tried in this order: the store's own delivery text, the
                // subscription summary, the timetable slot, the earliest delivery time, and then
                // the next opening for delivery.
                val storeDeliveryText = bestStore.deliveryText
                if (storeDeliveryText != null && storeDeliveryText.isNotEmpty()) {
                    append(sb, storeDeliveryText)
                } else if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && hasDeliverySubs) {
                    //subscription summary
                    append(sb, resources.getString(R.string.startup_availability_delivery, storeHelper.getSubscriptionSummary(bestStore, resources, true)))
                } else if (bestStore.useTimeTableSlots) {
                    //timetable slots summary
                    val earliestSlotDdeliveryTime = availability?.earliestSlotDeliveryTime
                    if (earliestSlotDdeliveryTime != null) {
                        // The slot string is split on " - " into a start and an end timestamp,
                        // each parsed by DateTime and printed with Util.timeFormatter before the
                        // two are joined again.
                        val slotDates = earliestSlotDdeliveryTime.split(" - ")
                        val startTime = DateTime(slotDates[0])
                        val endTime = DateTime(slotDates[1])
                        val slotTime = Util.timeFormatter.print(startTime) + " - " + Util.timeFormatter.print(endTime)
                        if (isDelivery)
                            append(sb, resources.getString(R.string.startup_availability_earliest_delivery, slotTime))
                    } else {
                        // The "no delivery slots" line is added only when the location can be
                        // delivered to, and the order type does not matter.
                        if (availability?.canDeliver == true) append(sb, resources.getString(R.string.startup_availability_no_delivery_slots_available))
                    }
                } else if (earliestDelivery != null) {
                    //earliest delivery time
                    val roundedDate = Util.roundDate(earliestDelivery, 5)
                    // Util.roundDate is called with 5 before the date is formatted with the
                    // business's order-time model and date-only setting.
                    val dateStr = Util.formatDateWithoutDay(activity, roundedDate, businessProfile.orderTimeModel, businessProfile.showOrderDateOnly)
                    if (isDelivery)
                        append(sb, resources.getString(R.string.startup_availability_earliest_delivery, dateStr))
                } else if (availability != null &&
                        availability.canDeliver &&
                        availability.nextOpenDelivery?.isNotEmpty() == true &&
                        isDelivery) {
                    //next available
                    append(sb, resources.getString(R.string.startup_availability_next_open_for_delivery, availability.nextOpenDelivery))
                }
            }
            // The collection line is chosen separately from the delivery line, in this order: the
            // subscription summary, the timetable slot, and then the earliest collection time.
            if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && hasCollSubs) {
                //subscription summary
                if (!isDelivery)
                    append(sb, resources.getString(R.string.startup_availability_collection, storeHelper.getSubscriptionSummary(bestStore, resources, false)))
            } else if (bestStore.useTimeTableSlots) {
                //timetable slots summary
                val earliestSlotCollectionTime = availability?.earliestSlotCollectionTime
                if (earliestSlotCollectionTime != null) {
                    val slotDates = earliestSlotCollectionTime.split(" - ")
                    val startTime = DateTime(slotDates[0])
                    // Only the start of the collection slot is printed, not its whole range.
                    val slotTime = Util.timeFormatter.print(startTime)
                    if (!isDelivery)
                        append(sb, resources.getString(R.string.startup_availability_earliest_collection, slotTime))
                } else {
                    // The "no collection slots" line is appended whatever the order type.
                    append(sb, resources.getString(R.string.startup_availability_no_collection_slots_available))
                }
            } else if (earliestCollection != null) {
                //earliest collection time
                val roundedTime = Util.roundDate(earliestCollection, 5)
                val dateStr = Util.formatDateWithoutDay(activity, roundedTime, businessProfile.orderTimeModel, businessProfile.showOrderDateOnly)
                if (!isDelivery)
                    append(sb, resources.getString(R.string.startup_availability_earliest_collection, dateStr))
            }
        } else {
            // Outside the menu-groups layout, any non-null agent name, even an empty one, produces
            // the agent line, and this happens for both order types.
            val deliveryRedirectName = bestStore.deliveryRedirect?.name
            if (deliveryRedirectName != null) {
                append(sb, resources.getString(R.string.startup_availability_delivery_agent, deliveryRedirectName))
            } else if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && hasDeliverySubs) {
                //subscription summary
                if (isDelivery)
                    append(sb, resources.getString(R.string.startup_availability_delivery, storeHelper.getSubscriptionSummary(bestStore, resources, true)))
            } else if (bestStore.useTimeTableSlots) {
                //timetable slots summary
                val earliestSlotDdeliveryTime = availability?.earliestSlotDeliveryTime
                if (earliestSlotDdeliveryTime != null) {
                    val slotDates = earliestSlotDdeliveryTime.split(" - ")
                    val startTime = DateTime(slotDates[0])
                    val endTime = DateTime(slotDates[1])
                    val slotTime = Util.timeFormatter.print(startTime) + " - " + Util.timeFormatter.print(endTime)
                    if (isDelivery)
                        append(sb, resources.getString(R.string.startup_availability_earliest_delivery, slotTime))
                } else {
                    if (availability?.canDeliver == true) append(sb, resources.getString(R.string.startup_availability_no_delivery_slots_available))
                }
            } else if (earliestDelivery != null) {
                // Here the store's own delivery text is considered only once an earliest delivery
                // time exists, and it replaces the formatted time.
                val storeDeliveryText = bestStore.deliveryText
                if (storeDeliveryText != null && storeDeliveryText.isNotEmpty()) {
                    if (isDelivery)
                        append(sb, storeDeliveryText)
                } else {
                    //earliest delivery time
                    val roundedDate = Util.roundDate(earliestDelivery, 5)
                    val dateStr = Util.formatDateWithoutDay(activity, roundedDate, businessProfile.orderTimeModel, businessProfile.showOrderDateOnly)
                    if (isDelivery)
                        append(sb, resources.getString(R.string.startup_availability_earliest_delivery, dateStr))
                }
            } else if (availability != null &&
                    availability.canDeliver &&
                    availability.nextOpenDelivery?.isEmpty() == true) {
            }
            if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION && hasCollSubs) {
                //subscription summary
                if (!isDelivery)
                    append(sb, resources.getString(R.string.startup_availability_collection, storeHelper.getSubscriptionSummary(bestStore, resources, false)))
            } else if (bestStore.useTimeTableSlots) {
                //timetable slots summary
                val earliestSlotCollectionTime = availability?.earliestSlotCollectionTime
                if (earliestSlotCollectionTime != null) {
                    val slotDates = earliestSlotCollectionTime.split(" - ")
                    val startTime = DateTime(slotDates[0])
                    DateTime(slotDates[1])
                    Util.timeFormatter.print(startTime)
                } else {
                    append(sb, resources.getString(R.string.startup_availability_no_collection_slots_available))
                }
            } else if (earliestCollection != null) {
                //earliest collection time
                val roundedTime = Util.roundDate(earliestCollection, 5)
                Util.formatDateWithoutDay(activity, roundedTime, businessProfile.orderTimeModel, businessProfile.showOrderDateOnly)
            }
        }

        resources.getString(viewModel.getTextViewMenuPlaceOrderButton(bestStore, earliestDelivery, earliestCollection))

        // The link to other stores appears only when the store helper accepts the cached store
        // list; when hidden, its text is cleared.
        if (storeHelper.shouldShowViewOtherStores(storeCache.stores)) {
            tvViewOtherStores.visible()
            val barsString = resources.getString(businessProfile.getStoreNamePerNameModel(true, false))
            // The separator is a line break only when some cached store offers order-to-table and
            // the traits override is off; in every other case it is a space.
            val newLine = if (storeHelper.hasOrderToTable(storeCache.stores) == true)
                if (!constants.useTraitsOverride()) "\n" else " "
            else " "
            tvViewOtherStores.text = resources.getString(R.string.flow_one_view_other_bars, newLine, barsString)
        } else {
            tvViewOtherStores.gone()
            tvViewOtherStores.text = ""
        }
        // The builder holds HTML fragments joined by <br>, and the caller renders them with
        // Html.fromHtml.
        return sb
    }

    fun invalidateStoreDescription(store: Store?) {
        val sb = StringBuilder()
        val availability: StoreUserLocationData? = store?.storeUserLocationData
        // The value of this if-expression becomes the visibility of the continue button at the end
        // of the method.
        val showPickedStoreTitle = if (store != null && availability != null) {
            append(sb, displayStoreDetails(store).toString())
            tvStoreName.text = store.name

            if (userDetailsCache.orderType == F1OrderType.DELIVERY) {
                // Any delivery cost below 0.5 shows the free label; for example, 0.49 reads as
                // free, while 0.5 is formatted by PriceFormatter using the store.
                val deliveryCostLabel = requireContext().getString(R.string.f1_choose_store_fragment_delivery_cost,
                        if (availability.deliveryCost < 0.5) getString(R.string.f1_choose_store_fragment_free_label) else PriceFormatter.format(availability.deliveryCost, false, store))
                tvDeliveryCost.text = deliveryCostLabel
                // For delivery, the cost goes in tvDeliveryCost and the summary in tvThirdLine;
                // for collection, the summary moves into tvDeliveryCost and tvThirdLine is
                // cleared.
                tvThirdLine.text = Html.fromHtml(sb.toString())
            } else {
                tvThirdLine.text = ""
                tvDeliveryCost.text = Html.fromHtml(sb.toString())
            }

            View.VISIBLE
        } else {
            tvPickedStoreIntro.setText(R.string.startup_availability_nothing_available_sorry)
            // With no usable store, a holiday message from any cached store is shown when there is
            // one; otherwise a generic "no open" line is shown.
            val holidayMessage = storeHelper.getAnyHolidayMessage(storeCache.stores)
            if (holidayMessage != null) {
                append(sb, holidayMessage)
            } else {
                append(sb, resources.getString(R.string.startup_availability_no_open, resources.getString(businessProfile.getStoreNamePerNameModel(false, true))))
            }

            // With menu groups on, the continue button is hidden when there is no store; otherwise
            // it stays visible.
            if (businessProfile.useMenuGroups) {
                View.GONE
            } else {
                View.VISIBLE
            }.also {
                tvStoreName.text = Html.fromHtml(sb.toString())
            }
        }
        val isCollectionOrder = userDetailsCache.orderType == F1OrderType.COLLECTION
        // This replaces the text set on tvPickedStoreIntro in the no-store branch, so the heading
        // always names the order type.
        tvPickedStoreIntro.text = if (isCollectionOrder) getString(R.string.f1_choose_store_fragment_store_result_title_collection_from) else {
            getString(R.string.f1_choose_store_fragment_store_result_title_delivering_from)
        }

        // The detail panel fades in from transparent over 555 ms, and the search content is hidden
        // when the fade begins.
        clStoreDetail.alpha = 0f
        clStoreDetail.visible()
        clStoreDetail.animate()
                .alpha(1f)
                .setDuration(555L)
                .setInterpolator(LinearInterpolator())
                .setListener(object: Animator.AnimatorListener{
                    override fun onAnimationRepeat(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {}

                    override fun onAnimationEnd(animation: Animator?) {}

                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
                        clMainContent.gone()
                    }

                    override fun onAnimationStart(animation: Animator?) {
                        clMainContent.gone()
                    }
                })
                .start()

        // The cross returns to the search content without any animation.
        ivCross.setOnClickListener {
            clMainContent.visible()
            clStoreDetail.gone()
        }

        val distanceToStore = store?.getDistanceLabel(false)
        if (!businessProfile.hideStoreDistances && distanceToStore != null && distanceToStore.isNotEmpty()) {
            tvLogoDistance.visible()
            tvLogoDistance.text = distanceToStore
        } else {
            tvLogoDistance.gone()
        }

        // Visibility comes from the branch result above: VISIBLE for a usable store, and otherwise
        // GONE or VISIBLE depending on menu groups.
        cbContinue.visibility = showPickedStoreTitle
        cbContinue.text = getString(R.string.deep_linking_basket_conflict_button2).toUpperCase()

        val isDelivery = userDetailsCache.orderType == F1OrderType.DELIVERY
        val isCollection = !isDelivery

        //check if current store can accept order for current type
        var showDeliverySuggest = false
        var showCollectionSuggest = false
        if (isDelivery) {
            // In this delivery branch isCollection is false, so nextOpen is the store's next
            // delivery opening time.
            val nextOpen = if (isCollection) store!!.nextOpenCollectionIso else store!!.nextOpenDeliveryIso

            // The closed message is built only when the store cannot take a delivery order now,
            // from the next opening time and the current time.
            storeClosedMessage = if (!store.canAcceptDeliveryOrderAtm()) {
                val now = DateTime.now()
                val nextOpenDate = DateTime(nextOpen)
                viewModel.getOpeningAtString(nextOpenDate, now)
            } else {
               ""
            }

            // Collection is suggested only when the store takes collections now but not
            // deliveries.
            showCollectionSuggest = (store.canAcceptCollectionOrderAtm()
                    && !store.canAcceptDeliveryOrderAtm())
        } else {
            val nextOpen = if (isCollection) store!!.nextOpenCollectionIso else store!!.nextOpenDeliveryIso

            storeClosedMessage = if (!store.canAcceptCollectionOrderAtm()) {
                val now = DateTime.now()
                val nextOpenDate = DateTime(nextOpen)
                viewModel.getOpeningAtString(nextOpenDate, now)
            } else {
                ""
            }

            // Delivery is suggested only when the store delivers, can reach the user's location,
            // takes deliveries now and does not take collections now.
            showDeliverySuggest = (store.hasDeliveries
                    && store.storeUserLocationData?.canDeliver == true
                    && store.canAcceptDeliveryOrderAtm()
                    && !store.canAcceptCollectionOrderAtm())
        }

        // A non-blank message marks the store closed and shows the closed banner for the current
        // order type; an empty one clears both.
        if (storeClosedMessage.isNotBlank() && storeClosedMessage.isNotEmpty()) {
            tvStoreLogoStoreUnavailable.setText(if (isDelivery) R.string.store_currently_closed_for_deliveries else R.string.store_currently_closed_for_collections)
            storeIsClosed = true
            tvStoreLogoStoreUnavailable.visible()
        } else {
            tvStoreLogoStoreUnavailable.gone()
            storeIsClosed = false
        }

        // At most one suggestion can be set, because each flag is only assigned in its own
        // order-type branch.
        var diffTypeSuggestion = ""
        if (showDeliverySuggest) {
            diffTypeSuggestion = "Selected store is not accepting collection orders at the moment, but it is still open for delivery. \nDo you want to place delivery order instead?"
        }
        if (showCollectionSuggest) {
            diffTypeSuggestion = "Selected store is not accepting delivery orders at the moment, but it is still open for collections. \nDo you want to place collection order instead?"
        }
        if (diffTypeSuggestion.isNotEmpty() && !diffTypeSuggestion.isBlank()) {
            suggestDiffOrderType(isDelivery, diffTypeSuggestion)
        }

        // The closed message is added on a new line to whichever label holds the summary for this
        // order type, or it becomes that label's whole text when the label is empty.
        val currentDisplayInfo = if (isDelivery) tvThirdLine.text else tvDeliveryCost.text
        val displayInfoWithClosedMessage = if (currentDisplayInfo.toString().isNotEmpty()) {
            "${currentDisplayInfo}\n${storeClosedMessage}"
        } else {
            storeClosedMessage
        }
        if (isDelivery) {
            tvThirdLine.text = displayInfoWithClosedMessage
        } else {
            tvDeliveryCost.text = displayInfoWithClosedMessage
        }

    }

    private fun suggestDiffOrderType(isDelivery: Boolean, extraMessage: String) {
        // Each text is chosen for the opposite order type; for example, for a delivery order the
        // dialog offers to search for collection.
        val positiveMessage = if (isDelivery) {
            getString(R.string.f1_choose_store_fragment_search_collection)
        } else {
            getString(R.string.f1_choose_store_fragment_search_delivery)
        }

        val title = if (isDelivery) {
            getString(R.string.f1_choose_store_fragment_cannot_deliver)
        } else {
            getString(R.string.f1_choose_store_fragment_not_accepting_collection)
        }

        val modifiedOrderType = if (isDelivery) {
            F1OrderType.COLLECTION
        } else {
            F1OrderType.DELIVERY
        }

        val suggestDiffOrderTYpeDialog: AlertDialog?
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(extraMessage)
        builder.setNegativeButton(R.string.menu_fragment_cancel, F1ChooseStoreFragmentSuggestDiffOrderTypeClosure)
        builder.setPositiveButton(positiveMessage) { dialog, id ->
            dialog.dismiss()
            // Accepting the dialog switches the order type and repeats the search, by postcode if
            // the field has text and by device location if it is empty.
            userDetailsCache.orderType = modifiedOrderType
            if (etPostcode.text.toString().isNotEmpty()) {
                viewModel.searchForPostcode(etPostcode.text.toString(), false)
            } else { findLocation() }
        }
        suggestDiffOrderTYpeDialog = builder.create()
        // The window background and animation are set after create() and before show(), when the
        // dialog window exists.
        suggestDiffOrderTYpeDialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
        suggestDiffOrderTYpeDialog?.window?.attributes?.windowAnimations = R.style.AlertDialogFadeInFadeOut
        suggestDiffOrderTYpeDialog?.show()
    }

    fun findLocation() {
        // The suggestion list is hidden first so it does not cover the location search.
        setAutocompleteRecycler(hide = true)
        val activityBase = activity as ActivityBase
        val gpsListener = object : UserLocationCallback {
            // A found location is passed to the view model, and the other three callbacks all
            // report the same failure.
            override fun onUserLocationObtained(location: Location) {
                viewModel.onUserLocationObtained(location)
            }

            override fun onLocationUpdateFail() {
                viewModel.onUserLocationObtainedFailed()
            }

            override fun onGPSDisabled() {
                viewModel.onUserLocationObtainedFailed()
            }

            override fun onGPSUsageDenied() {
                viewModel.onUserLocationObtainedFailed()
            }
        }

        // The helper is built with this activity and the callback object and is not kept
        // afterwards.
        LocationHelper(activityBase, gpsListener)
        // Records that the user searched by location.
        viewModel.onAnalytics("search_stores_using_location")
    }

    fun onStorePickerResult(store: Store, forDelivery: Boolean) {
        // The picker's choice overrides the cached order type before the panel is redrawn, so the
        // panel reflects the type the store was picked for.
        userDetailsCache.orderType = if (forDelivery) F1OrderType.DELIVERY else F1OrderType.COLLECTION
        invalidateStoreDescription(store)
    }

    fun restartLayout(){
        // Delegates to the view model, which resets its layout state.
        viewModel.resetLayout()
    }

    //when clicking on background of main content - minimize the store details container if opened
    fun onBackgroundClicked(){
        // Does nothing unless the detail panel is showing; otherwise it closes the panel and fades
        // the search content in from 10% opacity over 450 ms.
        if (clStoreDetail.isVisible()){
            clStoreDetail.gone()
            clMainContent.alpha = 0.10f
            clMainContent.visible()
            clMainContent.animate()
                    .alpha(1f)
                    .setDuration(450)
                    .setInterpolator(LinearInterpolator())
                    .start()
        }
    }

    /**
     * Hide all UI here, set data and update views with it,
     * start processes and enqueue their results
     * @param fragmentState
     */
    private fun render(fragmentState: F1ChooseStoreFragmentViewState) {
        //Show or hide the progress bar/search button
        pdLoading.isLoading(fragmentState.loading)

        // The "postcode too short" dialog uses the UK, CA or US text picked by getResID.
        if (fragmentState.searchedPostCodeShort)
        //Show the "Search postcode too short" dialog
            (activity as ActivityBase).showInfoDialog(
                    businessProfile.getResID(R.string.startup_postcode_too_short_UK, R.string.startup_postcode_too_short_CA, R.string.startup_postcode_too_short_US),
                    businessProfile.getResID(R.string.startup_postcode_too_short_body_UK, R.string.startup_postcode_too_short_body_CA, R.string.startup_postcode_too_short_body_US),
                    F1ChooseStoreFragmentRenderClosure
            )
        //Show error toast in Activity
        fragmentState.showErrorToast?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }

        //Otherwise, don't show any dialog but show a Toast to advice search field is empty
        if (fragmentState.showSearchFieldEmpty) {
            Toast.makeText(context, getString(R.string.startup_search_field_empty), Toast.LENGTH_LONG).show()
        }

        // Both the show and the hide flag call the same toggle; see showHideComingSoonDialog.
        if (fragmentState.showComingSoonDialog)
        //Show or hide Coming Soon dialog if in context now
            showHideComingSoonDialog()

        if (fragmentState.hideComingSoonDialog) {
            showHideComingSoonDialog()
        }

        if (fragmentState.showInfoDialog != null) {
            val messages = fragmentState.showInfoDialog
            (activity as ActivityBase).showInfoDialog(messages.first, messages.second, F1ChooseStoreFragmentRenderClosure2)
        }

        if (fragmentState.showComingSoonError != null) {
            showComingSoonError(fragmentState.showComingSoonError)
        }

        if (fragmentState.showComingSoonErrorStringRes != null) {
            showComingSoonError(getString(fragmentState.showComingSoonErrorStringRes))
        }

        if (fragmentState.hideStoreDetailContainer) {
            clStoreDetail.gone()
        }

        if (fragmentState.hideKeyboard) {
            // When the view is already gone, this return ends render, so none of the steps after
            // it run for this state.
            val view = view ?: return
            val imm = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        if (fragmentState.dialogWithAppStyle != null) {
            showMenuIncompatibleBasket(fragmentState.dialogWithAppStyle)
        }

        if (fragmentState.incompatibleBasketAndLocation != null){
            incompatibleBasketAndLocation(fragmentState.incompatibleBasketAndLocation)
        }

        if (fragmentState.userChangedSelectedStore != null){
            // The string resource is formatted with its variable before the resulting title is
            // passed back to the view model.
            val storeTitle = resources.getString(fragmentState.userChangedSelectedStore.stringResId, fragmentState.userChangedSelectedStore.stringVariable)
            viewModel.userChangedSelectedStore(storeTitle)
        }

        // A state without a selected store resets the screen to the search content.
        if (fragmentState.selectedStore != null) {
            invalidateStoreDescription(fragmentState.selectedStore)
        } else {
            clMainContent.visible()
            clStoreDetail.gone()
        }

        if (fragmentState.onViewOtherStores) {
            // When the picker returns, onStorePickerResult sets the order type and redraws the
            // store panel.
            val storePickerFragment = StorePickerFragment()
            storePickerFragment.padForStatusBar()
            storePickerFragment.showDialog(
                    F1ChooseStoreFragmentSamComGarrevioWhitelabelFragmentsStorepickerStorePickerFragmentStorePickerListenerClosure0(::onStorePickerResult),
                    requireActivity().supportFragmentManager
            )
        }

        // Additions run before removals, so a state that adds and removes the same entry leaves it
        // removed.
        if (fragmentState.progressStackAddResWithTag != null) {
            progressStack.add(fragmentState.progressStackAddResWithTag.first, fragmentState.progressStackAddResWithTag.second)
        }

        if (fragmentState.progressStackAdd != null) {
            progressStack.add(fragmentState.progressStackAdd.first, fragmentState.progressStackAdd.second)
        }

        if (fragmentState.progressStackRemove != null) {
            progressStack.remove(fragmentState.progressStackRemove)
        }

        if (fragmentState.setPostCodeInputText!= null) {
            // The text is set before the search and best-store steps below, which read the field;
            // the flag marks the change as made by code.
            autoCompleteClicked = true
            etPostcode.setText((fragmentState.setPostCodeInputText).trim(' '))
        }

        if (fragmentState.startSearchForPostcode)
            viewModel.searchForPostcode(etPostcode.text.toString(), false)

        fragmentState.onBestStoreSelected?.let { onBestStoreSelected ->
            viewModel.onBestStoreSelected(etPostcode.text.toString(), onBestStoreSelected.outcome, onBestStoreSelected.automaticRedirect)
        }

        fragmentState.deliveryByAgentAvailable?.let { deliveryByAgent ->
            val deliveryPickerDialog = OrderMethodPickerDialog.getInstance(
                    deliveryByAgent.deliveryRedirectName, deliveryByAgent.collectionAvailable,
                    deliveryByAgentAvailable
            )
            deliveryPickerDialog.show(requireActivity().supportFragmentManager, OrderMethodPickerDialog::class.java.simpleName)
        }

        fragmentState.showInfoDialogWithTwoButtons?.let {
            val title = it.title
            val body = it.body
            val positiveText = it.positiveText
            val negativeText = it.negativeText
            DialogHelper.showInfoDialogWithTwoButtons(
                    activity,
                    resources.getString(title),
                    resources.getString(body.first, body.second),
                    resources.getString(positiveText),
                    resources.getString(negativeText),
                    object : MaterialDialog.ButtonCallback() {
                        override fun onPositive(dialog: MaterialDialog?) {
                            super.onPositive(dialog)
                            // Only the positive button leads to an action, selecting the store in
                            // the view model.
                            viewModel.selectedStore()
                        }
                    }
            )
        }

        if (fragmentState.proceedToStoreScreen) {
            // The layout state is reset before leaving, and the new task flags clear this activity
            // stack so MainActivity becomes the only screen.
            viewModel.resetLayout()
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        fragmentState.selectStore?.let { selectStoreProps ->
            val bestStore = selectStoreProps.store
            val isDelivery = selectStoreProps.forDelivery
            // The progress text names the store type before the view model continues the selection
            // with the chosen store and order type.
            val selectingStoreString = resources.getString(R.string.progress_selecting_store, resources.getString(businessProfile.getStoreNamePerNameModel(false)))
            viewModel.continueSelectStore(selectingStoreString, bestStore, isDelivery)
        }

        fragmentState.showErrorMessage?.let { messages ->
            (activity as ActivityBase).showInfoDialog(messages.first, messages.second, F1ChooseStoreFragmentRenderClosure5)
        }

        fragmentState.searchForCollectionInsteadDialog?.let {
            val title = resources.getString(it.first)
            val body = resources.getString(it.second)
            val positiveText = resources.getString(R.string.flow_one_no_store_to_deliver_dialog_body_delivery_positive_btn)
            val negativeText = resources.getString(R.string.flow_one_no_store_to_deliver_dialog_body_delivery_negative_btn)

            DialogHelper.showInfoDialogWithTwoButtons(
                    activity,
                    title,
                    body,
                    positiveText,
                    negativeText,
                    object : MaterialDialog.ButtonCallback() {
                        override fun onPositive(dialog: MaterialDialog?) {
                            super.onPositive(dialog)
                            // Accepting switches to collection and searches again, by postcode if
                            // the field has text and by location if it is empty.
                            userDetailsCache.orderType = F1OrderType.COLLECTION
                            if (etPostcode.text.toString().isNotEmpty()) {
                                viewModel.searchForPostcode(etPostcode.text.toString(), false)
                            } else { findLocation() }
                        }
                    }
            )
        }
    }

    /**
     * A single stored instance, so the same observer that onActivityCreated registers can be
     * removed in onDestroyView.
     */
    private val observer = Observer<F1ChooseStoreFragmentViewState> { f1ChooseStoreFragmentViewState -> render(f1ChooseStoreFragmentViewState!!) }
}
