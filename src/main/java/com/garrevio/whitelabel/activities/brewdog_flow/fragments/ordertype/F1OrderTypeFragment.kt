/*
 * Builds the order-type chooser screen: one button per ordering type supplied by
 * F1OrderTypeFragmentVM, inserted into llOrderTypesContainer with margins and a scale-in
 * animation. Delivery and collection clicks record the choice in userDetailsCache and storeCache
 * and then call the listener set through setOnOrderChosenListener. Table ordering and custom
 * places open a StorePickerFragmentForTable. Table ordering first passes through the view model,
 * whose states come back through render. Those states can show progress, request a GPS fix, pass
 * the coordinates back to the view model or open the table store picker. Injection must happen
 * before the view model is created, and the state observer is attached in onActivityCreated and
 * removed in onDestroyView.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.activities.ActivityBase
import com.garrevio.whitelabel.activities.MainActivity
import com.garrevio.whitelabel.contextstack.ProgressStack
import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.fragments.StoreHelper
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragmentForTable
import com.garrevio.whitelabel.models.OrderMethod
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.models.user.UserDetailsCache
import com.garrevio.whitelabel.util.gps.LocationHelper
import com.garrevio.whitelabel.util.gps.UserLocationCallback
import com.garrevio.whitelabel.views.TextViewStyled
import javax.inject.Inject

/**
 * Its injected fields are filled only in onViewCreated, so nothing that reads them may run before
 * that call.
 */
class F1OrderTypeFragment : Fragment() {

    @Inject
    lateinit var businessProfile: BusinessProfile

    @Inject
    lateinit var progressStack: ProgressStack

    @Inject
    lateinit var storeCache: StoreCache

    @Inject
    lateinit var storeHelper: StoreHelper

    @Inject
    lateinit var userDetailsCache: UserDetailsCache

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: F1OrderTypeFragmentVM

    @LayoutRes
    val layout: Int = R.layout.f1_choose_order_type_content

    /**
     * Holds the callback for delivery and collection clicks; setOnOrderChosenListener replaces it,
     * and each click calls whatever is stored at that moment.
     */
    private var onOrderTypeChosen: () -> Unit = F1OrderTypeFragmentOnOrderTypeChosenClosure

    private var storePicker: StorePickerFragmentForTable? = null
    /**
     * Set and cleared by the listener of the table store picker, so it is true only between that
     * dialog's onDialogDisplayed and onDismiss.
     */
    private var isStorePickerDialogShowing: Boolean = false
    fun isCollectionStorePickerDialogShown() = isStorePickerDialogShowing

    /**
     * Kept in a field so that onDestroyView can remove this same instance from the view model's
     * state stream.
     */
    private val observer = Observer<F1OrderTypeFragmentViewState> { render(it!!) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layout, container, false)
    }


    fun setOnOrderChosenListener(callback: () -> Unit) {
        onOrderTypeChosen = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come first, because the next line reads the injected viewModelFactory
        // and initAvailableMethods reads businessProfile.
        DI.getAppComponent().inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(F1OrderTypeFragmentVM::class.java)
        initAvailableMethods()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner, so rendering stops when the view is destroyed even if the
        // fragment itself lives on.
        viewModel.observeFragmentState().observe(this.viewLifecycleOwner, observer)
    }

    fun initAvailableMethods() {
        // Setup view
        val orderToYourTableTxt = getString(R.string.f1_order_type_fragment_order_to_table_btn)
        // The business profile chooses between the two collection labels; the other labels are
        // fixed strings.
        val collectionBtnRes = businessProfile.getResourceIdForCollectionBtn(
                R.string.f1_order_type_fragment_collection_text_uk,
                R.string.f1_order_type_fragment_collection_text_us
        )
        val collectionTxt = getString(collectionBtnRes)
        val deliveryTxt = getString(R.string.f1_order_type_fragment_delivery_btn)

        requireView().findViewById<TextViewStyled>(R.id.tvIntroText).apply {
            text = getString(R.string.f1_order_type_fragment_collection_text_intro_text)
        }

        // Read the ordering types to display
        val orderTypesToDisplay = viewModel.getAllOrderingTypes()

        // Clear existing buttons in order to be able to display the list
        requireView().findViewById<LinearLayout>(R.id.llOrderTypesContainer).removeAllViews()

        // The index sets both the insert position and the top margin, so buttons appear in the
        // order the view model returns them. Types not covered by the branches below still get a
        // blank button with no click action.
        orderTypesToDisplay.forEachIndexed { index, it ->
            val btn =
                    LayoutInflater.from(requireContext()).inflate(R.layout.brewdog_order_type_button, null, false) as Button
            // Each inflated button gets its own generated id, because every button comes from the
            // same layout.
            btn.id = View.generateViewId()

            when (it.orderMethod) {
                F1OrderType.DELIVERY -> {
                    btn.text = deliveryTxt
                    btn.setOnClickListener(F1OrderTypeFragmentSamAndroidViewViewOnClickListenerClosure0(::onDeliveryClicked))
                }

                F1OrderType.COLLECTION -> {
                    btn.text = collectionTxt
                    btn.setOnClickListener(F1OrderTypeFragmentSamAndroidViewViewOnClickListenerClosure0(::onCollectionClicked))
                }

                F1OrderType.TABLE_ORDER -> {
                    btn.text = orderToYourTableTxt
                    btn.setOnClickListener(F1OrderTypeFragmentSamAndroidViewViewOnClickListenerClosure0(::onOrderToTableClicked))
                }

                F1OrderType.CUSTOM_PLACE -> {
                    btn.text = it.buttonName
                    btn.setOnClickListener { _ ->
                        storeCache.orderMethod = OrderMethod.CUSTOM_PLACE_ORDER
                        onCustomPlaceClicked(it.customPlaceStores)
                    }
                }
                else -> {}
            }

            requireView().findViewById<LinearLayout>(R.id.llOrderTypesContainer).addView(btn, index)

            // Sides get 16 and each button after the first gets 8 above it. For example, three
            // buttons get top margins of 0, 8 and 8 before scaling.
            setMargins(btn, 16, if(index == 0) 0 else 8, 16, 0)

            animateButtonAdded(btn)
        }
    }

    private fun animateButtonAdded(btn: View) {
        // The button starts invisible and at zero size. The animator below drives only SCALE_X
        // from 0 to 1 over 355 ms, and every frame goes to the update listener built from btn.
        btn.scaleX = 0.0f
        btn.scaleY = 0.0f
        btn.alpha = 0.0f
        ObjectAnimator.ofFloat(btn, View.SCALE_X, 0.0f, 1.0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 355L
            addUpdateListener(F1OrderTypeFragmentAnimateButtonAddedInlinedApplyLambda1(btn))
            start()
        }
    }

    private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        val scale = resources.displayMetrics.density
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        // The function is built from the screen density, and the same function is applied to all
        // four margins.
        val SetMarginsToPx: (Int) -> Int = F1OrderTypeFragmentSetMarginsToPxClosure(scale)

        params.setMargins(SetMarginsToPx(l), SetMarginsToPx(t), SetMarginsToPx(r), SetMarginsToPx(b))
        // The new params replace any margins that addView had set.
        v.layoutParams = params
    }

    private fun onDeliveryClicked(v: View) {
        userDetailsCache.setOrderType(F1OrderType.DELIVERY)
        storeCache.orderMethod = OrderMethod.DELIVERY
        onOrderTypeChosen()
    }

    private fun onCollectionClicked(v: View) {
        userDetailsCache.setOrderType(F1OrderType.COLLECTION)
        storeCache.orderMethod = OrderMethod.COLLECTION
        onOrderTypeChosen()
    }

    private fun onOrderToTableClicked(v: View) {
        userDetailsCache.setOrderType(F1OrderType.TABLE_ORDER)
        storeCache.orderMethod = OrderMethod.TABLE
        // Unlike the delivery and collection handlers, this one does not call onOrderTypeChosen.
        // The flow continues only through view-model states handled in render.
        viewModel.onOrderToYourTableTapped()
    }

    private fun onCustomPlaceClicked(stores: List<Store>?) {

        var toastMessage = "An error occurred. Please try again."

        // A null or empty store list falls through to the toast. A non-empty list shows the picker
        // and returns before the toast.
        if (stores != null) {
            if (stores.isNotEmpty()) {

                // Gather the storeIds
                val storeIdArr = stores.map { it.storeId }.toIntArray()

                // This local picker hides the storePicker field. So
                // hideCollectionStorePickerDialog cannot close it, and its listener leaves
                // isStorePickerDialogShowing unchanged.
                val storePicker = StorePickerFragmentForTable()
                storePicker.setDialogForCustomPlaceOrders()
                storePicker.padForStatusBar()
                storePicker.setStoresToDisplay(storeIdArr)
                storePicker.showDialog(object : StorePickerFragmentForTable.StorePickerListener {
                    override fun onDialogDisplayed() {}
                    override fun onDismiss() {}

                    override fun onStorePicked() {
                        // Picking a store clears the task and starts MainActivity as the only
                        // activity, so the back button cannot return to this screen.
                        startActivity(Intent(requireActivity(), MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        })
                    }
                }, requireActivity().supportFragmentManager)

                return
            }
        }

        // In case of an error display a toast message
        Toast.makeText(requireContext(), toastMessage, Toast.LENGTH_SHORT).show()
    }

    fun findLocation() {
        // The three failure callbacks all call the same view-model method, so the view model
        // cannot tell a failed update from GPS being off or denied.
        LocationHelper(activity as ActivityBase, object : UserLocationCallback {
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
        })

        // The analytics event is sent as soon as the helper is built, before any location result
        // arrives.
        viewModel.onAnalytics("search_stores_using_location")
    }

    fun onOrderToTableLocationProcessed() {
        // The picker is created once and then reused. Later table-order attempts show the same
        // instance, and hideCollectionStorePickerDialog can reach it.
        if (storePicker == null)
            storePicker = StorePickerFragmentForTable()

        storePicker!!.padForStatusBar()

        storePicker!!.showDialog(object : StorePickerFragmentForTable.StorePickerListener {
            override fun onDialogDisplayed() {
                isStorePickerDialogShowing = true
            }

            override fun onDismiss() {
                isStorePickerDialogShowing = false
            }

            override fun onStorePicked() {
                startActivity(Intent(activity!!, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        }, requireActivity().supportFragmentManager)
    }

    fun hideCollectionStorePickerDialog() {
        storePicker?.close()
    }

    fun render(state: F1OrderTypeFragmentViewState) {

        if (state.hideKeyboard) {
            // When the view is already gone, the whole render call ends here, so the other fields
            // of this state are not applied.
            if (view == null) return
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        }

        // The fields are applied in a fixed order: progress is added, then removed, then the
        // location is requested, then the coordinates are passed on, then the store picker is
        // shown.
        if (state.progressStackAdd != null)
            progressStack.add(state.progressStackAdd.first, state.progressStackAdd.second)

        if (state.progressStackRemove != null)
            progressStack.remove(state.progressStackRemove)

        if (state.findLocation)
            findLocation()

        if (state.userLocationSetupOrderToTable != null) {
            // The progress text is the progress_find_stores format filled with the business's
            // store name, from getStoreNamePerNameModel(true, true).
            viewModel.userLocationSetupOrderToTable(
                    state.userLocationSetupOrderToTable.latitude,
                    state.userLocationSetupOrderToTable.longitude,
                    resources.getString(R.string.progress_find_stores, resources.getString(businessProfile.getStoreNamePerNameModel(true, true)))
            )
        }

        if (state.onOrderToTableLocationProcessed)
            onOrderToTableLocationProcessed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The layout is reset and the observer removed on every view teardown. A recreated view
        // starts from initAvailableMethods again and registers a fresh observation.
        viewModel.resetLayout()
        viewModel.observeFragmentState().removeObserver(observer)
    }
}
