/*
 * Builds the order-method picker screen: a list of animated buttons, one per ordering type that
 * the view model offers, and handles the flow that follows a tap. onResume obtains
 * OrderMethodFragmentVM, observes its view state and asks it for the available types, optionally
 * limited to selectedStore. render turns each state into buttons, progress entries or navigation.
 * Each click handler records the chosen method in storeCache.orderMethod, then either sets the
 * user location through the view model, moves the StartActivity pager on, opens a store picker or
 * LocationFinderPresenter flow, or changes the selected store and restarts into MainActivity on a
 * cleared task.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.activities.MainActivity
import com.garrevio.whitelabel.activities.startactivity.LocationFinderPresenter
import com.garrevio.whitelabel.activities.startactivity.StartActivity
import com.garrevio.whitelabel.contextstack.ProgressStack
import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.fragments.StoreHelper
import com.garrevio.whitelabel.fragments.storepicker.StorePickerFragmentForTable
import com.garrevio.whitelabel.logic.usecases.user.UCUserChangeSelectedStore
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation
import com.garrevio.whitelabel.models.OrderMethod
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.models.categories.ItemCache
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.models.user.UserDetailsCache
import com.garrevio.whitelabel.util.gone
import com.garrevio.whitelabel.util.visible
import com.garrevio.whitelabel.util.ViewModelFactory
import com.garrevio.whitelabel.views.SimpleWebViewDialog
import com.garrevio.whitelabel.views.StyledButton
import com.garrevio.whitelabel.views.TextViewStyled

import javax.inject.Inject

import rx.functions.Action0

class OrderMethodFlowFragment : Fragment() {

    /**
     * Filled by DI.getAppComponent().inject(this) in onViewCreated, so none of the injected fields
     * may be read before that call.
     */
    @Inject
    lateinit var businessProfile: BusinessProfile
    @Inject
    lateinit var itemCache: ItemCache
    @Inject
    lateinit var ucUserSetLocation: UCUserSetLocation
    @Inject
    lateinit var ucUserChangeSelectedStore: UCUserChangeSelectedStore
    @Inject
    lateinit var userDetails: UserDetailsCache
    @Inject
    lateinit var progressStack: ProgressStack
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var storeHelper: StoreHelper
    @Inject
    lateinit var storeCache: StoreCache

    /**
     * Assigned in onResume, not in onViewCreated, so loadTheOrderingTypes and the click handlers
     * rely on render being driven by the observer that onResume attaches after the assignment.
     */
    lateinit var viewModel: OrderMethodFragmentVM

    // if this is not null it means that only ordering stuff
    // that can happen with this store is possible.
    var selectedStore: Store? = null

    @LayoutRes
    private val layout = R.layout.order_method_flow_fragment

    /**
     * Created in onViewCreated with the hosting StartActivity, so this fragment must be hosted by
     * StartActivity or the cast fails.
     */
    lateinit var locationPresenter: LocationFinderPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs first because businessProfile is read a few lines below.
        DI.getAppComponent().inject(this)
        // The title is hidden for every business and shown again only when businessId equals 766.
        requireView().findViewById<TextViewStyled>(R.id.tvSelectService).gone()

        locationPresenter = LocationFinderPresenter(requireActivity() as StartActivity)
        locationPresenter.attachContext(context)

        val tvSelectOrderMethodTitle = requireView().findViewById<TextViewStyled>(R.id.tvSelectService)
        val isThustSt = businessProfile.businessId == 766
        if (isThustSt) {
            tvSelectOrderMethodTitle.visible()
        }
    }

    private fun loadTheOrderingTypes(orderTypes: List<OrderTypeHelper>) {
        // Clears itemCache on every rebuild of the list, so each new view state carrying order
        // types resets it.
        itemCache.clear()

        val orderTypesView = requireView().findViewById<LinearLayout>(R.id.llOrderTypesContainer)
        // Removing old buttons first keeps repeated renders from stacking duplicates.
        orderTypesView.removeAllViews()

        // One slot per order type; every slot is filled inside the loop before the AnimatorSet
        // reads the array.
        val animators  = arrayOfNulls<ObjectAnimator>(orderTypes.size)

        orderTypes.forEachIndexed { index, helper ->
            val button  = LayoutInflater.from(requireContext()).inflate(
                R.layout.order_type_button,
                null,
                false
            ) as StyledButton
            button.text = helper.btnName
            button.id   = View.generateViewId()

            val isThustSt = businessProfile.businessId == 766
            if(isThustSt) {
                button.setTextColor(Color.parseColor("#5d5d5d"))
            }

            // Types other than the six listed get no listener here and do nothing when tapped
            // unless a booking widget URL is set below.
            when(helper.orderType){
                OrderMethod.COLLECTION -> {
                    button.setOnClickListener(::onCollectionOrder)
                }
                OrderMethod.DELIVERY -> {
                    button.setOnClickListener(::onDeliveryOrder)
                }
                OrderMethod.TABLE -> {
                    button.setOnClickListener(::onTableOrder)
                }
                OrderMethod.ROOM_ORDER -> {
                    button.setOnClickListener(::onRoomOrder)
                }
                OrderMethod.GUEST_SERVICES -> {
                    // Guest services and custom place orders capture data from the helper in a
                    // lambda, because the method references used above only receive the clicked
                    // View.
                    button.setOnClickListener { onGuestServices(helper.doubleStore) }
                }
                OrderMethod.CUSTOM_PLACE_ORDER -> {
                    button.setOnClickListener { onCustomPlaceOrder(helper.stores) }
                }
                else -> {}
            }
            // setOnClickListener replaces any listener set above, so a non-null bookingWidgetUrl
            // turns the button into a web dialog launcher whatever its order type.
            if (helper.bookingWidgetUrl != null) {
                button.setOnClickListener {
                    val simpleWebViewDialog = SimpleWebViewDialog.getInstance(helper.bookingWidgetUrl, helper.btnName)
                    simpleWebViewDialog.show(childFragmentManager, "simpleWebViewDialog")
                    simpleWebViewDialog.setOnCompleteCallback(OrderMethodFlowFragmentLoadTheOrderingTypesClosure7x1(simpleWebViewDialog))
                }
            }

            // The first button sits flush at the top and later ones are spaced by 8, with 16 on
            // both sides.
            val topMarginPx = if (index == 0) 0 else 8
            setMargins(button, 16, topMarginPx, 16, 0)

            // Buttons start at zero scale and fully transparent so the animation below can grow
            // them in.
            button.scaleX = 0f
            button.scaleY = 0f
            button.alpha  = 0f

            val animator = ObjectAnimator.ofFloat(button, View.SCALE_X, 0f, 1f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration     = 355L
                // The update listener is given the button, so each animator drives its own button
                // on every frame.
                addUpdateListener(OrderMethodFlowFragmentLoadTheOrderingTypesInlinedApplyLambda1(button))
            }
            animators[index] = animator

            // Relabelling happens only when collection is the single offered type and the view
            // model reports exactly one store doing collection, in which case onCollectionOrder
            // goes straight to that store.
            if (orderTypes.size == 1 && helper.orderType == OrderMethod.COLLECTION) {
                val hasOneStoreDoingCollection = viewModel.isOnlyOneStoreDoingCollection()
                hasOneStoreDoingCollection?.let {
                    // only one store does collection, so the button
                    // says "Place Your Order"
                    button.text = "Place Your Order"
                }
            }

            // Inserting at index keeps the visual order equal to the order of orderTypes.
            orderTypesView.addView(button, index)
        }

        // animate
        AnimatorSet().apply {
            // Each playTogether call adds that animator to the set, so all buttons animate at the
            // same time rather than in sequence.
            for (i in 0 until animators.size) {
                playTogether(animators[i])
            }
            start()
        }
    }

    private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Margins are passed through a converter built from the display density before being set,
        // so callers supply density-independent values such as 16 and 8.
        val scale = resources.displayMetrics.density
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)

        val toPx = OrderMethodFlowFragmentSetMarginsToPxClosure(scale)
        params.setMargins(toPx(left), toPx(top), toPx(right), toPx(bottom))
        view.layoutParams = params
    }

    /**
     * If a store was fixed for this screen it is used directly; otherwise a single collection
     * store is used, and only when there is none does the pager move on to let the user choose.
     */
    private fun onCollectionOrder(v: View) {
        storeCache.orderMethod = OrderMethod.COLLECTION
        if (selectedStore != null) {
            viewModel.setUserLocation(selectedStore!!)
            return
        }

        val hasOneStoreDoingCollection = viewModel.isOnlyOneStoreDoingCollection()
        hasOneStoreDoingCollection?.let {
            // only one store does collection, so just set the location of this
            viewModel.setUserLocation(it)
        } ?:  (requireActivity() as StartActivity).pagerGoToNextPage()
    }

    /**
     * With a fixed store the location is set straight away; in every other case the pager
     * advances.
     */
    private fun onDeliveryOrder(v: View) {
        storeCache.orderMethod = OrderMethod.DELIVERY
        if (selectedStore != null) {
            viewModel.setUserLocation(selectedStore!!)
            return
        }

        selectedStore?.let {
            (requireActivity() as StartActivity).pagerGoToPostCodeSearchFromOrderTypeList()
        } ?: (requireActivity() as StartActivity).pagerGoToNextPage()
    }

    /**
     * Stores come from the order-type helper; a null or empty list shows a toast and stops before
     * any picker is opened.
     */
    private fun onCustomPlaceOrder(stores: List<Store>?) {
        storeCache.orderMethod = OrderMethod.CUSTOM_PLACE_ORDER

        selectedStore?.let {
            viewModel.setUserLocation(it)
            return
        }

        if (stores.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Ups, something went wrong.", Toast.LENGTH_LONG).show()
            return
        }

        storeCache.orderMethod = OrderMethod.CUSTOM_PLACE_ORDER
        val storePickerFragment = StorePickerFragmentForTable()
        storePickerFragment.setDialogForCustomPlaceOrders()
        storePickerFragment.padForStatusBar()
        // The picker is limited to the IDs of the helper's stores.
        val storeIds = stores.map { it.storeId }.toIntArray()
        storePickerFragment.setStoresToDisplay(storeIds)

        val listener = object: StorePickerFragmentForTable.StorePickerListener{
            override fun onDialogDisplayed() {}
            override fun onDismiss() {}
            override fun onStorePicked() {
                val intent = Intent(requireActivity() as StartActivity, MainActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK removes the existing task's activities, so
                    // MainActivity becomes the new root and Back does not return to this screen.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                startActivity(intent)
            }
        }
        storePickerFragment.showDialog(listener, requireActivity().supportFragmentManager)
    }

    /**
     * A null store shows a toast and returns. Otherwise the store is kept in selectedStore, which
     * also restricts later clicks and the next onResume load to that store.
     */
    private fun onGuestServices(store: Store?) {
        store?: kotlin.run {
            Toast.makeText(requireContext(), "Error occurred, please try again later.", Toast.LENGTH_LONG).show()
            return
        }
        selectedStore = store

        // Guest services record TABLE as the order method, not GUEST_SERVICES.
        storeCache.orderMethod = OrderMethod.TABLE
        selectedStore?.let {
            val progressMessage = getString(
                R.string.progress_selecting_store,
                getString(businessProfile.getStoreNamePerNameModel(false))
            )
            // The tag "selectingStoreTag" pairs this progress entry with the remove calls in both
            // subscribe callbacks below.
            progressStack.add(progressMessage, "selectingStoreTag")
            val request = UCUserChangeSelectedStore.createRequestForTableService(it.storeId)
            ucUserChangeSelectedStore.requestAsync(request)
                .subscribe({
                    progressStack.remove("selectingStoreTag")
                    val intent = Intent(requireActivity() as StartActivity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    requireActivity().startActivity(intent)
                }, true, Action0 {
                    progressStack.remove("selectingStoreTag")
                })
        }
    }

    private fun onRoomOrder(v: View){
        storeCache.orderMethod = OrderMethod.ROOM_ORDER
        // With a fixed store the table-service request is sent for it directly; without one the
        // presenter's table flow is started instead.
        if (selectedStore != null) {
            val progressMessage = getString(
                R.string.progress_selecting_store,
                getString(businessProfile.getStoreNamePerNameModel(false))
            )
            progressStack.add(progressMessage, "selectingStoreTag")
            val request = UCUserChangeSelectedStore.createRequestForTableService(selectedStore!!.storeId)
            ucUserChangeSelectedStore.requestAsync(request)
                .subscribe({
                    progressStack.remove("selectingStoreTag")
                    val intent = Intent(requireActivity() as StartActivity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    requireActivity().startActivity(intent)
                }, true, Action0 {
                    progressStack.remove("selectingStoreTag")
                })

        } else {
            // The callback is registered before onOrderToYourTableTapped so that it is already in
            // place when the presenter reports a picked store.
            locationPresenter.onStorePickedCallback {
                val intent = Intent(requireActivity() as StartActivity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                requireActivity().startActivity(intent)
            }
            locationPresenter.onOrderToYourTableTapped()
        }
    }

    private fun onTableOrder(v: View) {
        storeCache.orderMethod = OrderMethod.TABLE
        // Registering the callback first matters for the same reason as in onRoomOrder: both
        // branches below may end in a store being picked.
        locationPresenter.onStorePickedCallback {
            val intent = Intent(requireActivity() as StartActivity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            requireActivity().startActivity(intent)
        }

        if (selectedStore != null) {
            // A fixed store skips store selection and goes straight to table ordering for that
            // store.
            locationPresenter.selectStoreForTableOrdering(selectedStore!!)
        } else {
            locationPresenter.onOrderToYourTableTapped()
        }
    }

    private fun render(viewState: OrderMethodFragmentViewState) {
        // Buttons are rebuilt whenever the state carries order types, before any other field is
        // handled.
        viewState.orderTypes?.let(::loadTheOrderingTypes)
        // The store picker for custom place orders opens only when both the flag is set and the
        // store ID is positive. The early return skips every progress and navigation step below
        // for that state.
        if (viewState.goToMainActivity && viewState.customPlaceSelectedStoreId > 0) {
            val storePickerFragment = StorePickerFragmentForTable()
            storePickerFragment.setDialogForCustomPlaceOrders()
            storePickerFragment.padForStatusBar()

            val listener = object: StorePickerFragmentForTable.StorePickerListener{
                override fun onDialogDisplayed() {}
                override fun onDismiss() {}
                override fun onStorePicked() {
                    val intent = Intent(requireActivity() as StartActivity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startActivity(intent)
                }
            }
            storePickerFragment.showDialog(listener, requireActivity().supportFragmentManager)
            return
        }
        if (viewState.showSelectingStoreLoading) {
            val progressMessage = getString(
                R.string.progress_selecting_store,
                getString(businessProfile.getStoreNamePerNameModel(false))
            )
            // Uses the tag "selectingStore", which is different from the "selectingStoreTag" used
            // by the click handlers, so the two entries are added and removed separately.
            progressStack.add(progressMessage, "selectingStore")
        } else  {
            progressStack.remove("selectingStore")
        }
        // A non-null error stops processing here, leaving the basket progress and the MainActivity
        // launch for that state untouched.
        if (viewState.errorMsg != null) {
            return
        }

        if (viewState.showWipeingBasketLoading) {
            // The add and remove share the tag "wipanBasket", so a later state without the flag
            // clears the entry.
            progressStack.add(R.string.progress_basket_change, "wipanBasket")
        } else {
            progressStack.remove("wipanBasket")
        }

        if (viewState.onStoreSelected) {
            val intent = Intent(requireActivity() as StartActivity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
    }

    /**
     * The view model is fetched on each resume; the provider returns the same instance for this
     * fragment, and the hasObservers check stops a second observer from being attached on later
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OrderMethodFragmentVM::class.java)
        if (!viewModel.viewState.hasObservers()) {
            viewModel.viewState.observe(viewLifecycleOwner, Observer(::render))
        }
        // Loading again on each resume refreshes the buttons; passing selectedStore limits the
        // types to that store when one is set.
        viewModel.getAllAvailableOrderingTypes(selectedStore)
    }
}
