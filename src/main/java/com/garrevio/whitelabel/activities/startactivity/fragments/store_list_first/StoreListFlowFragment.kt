/*
 * Shows the stores the user can pick from and, when a location can be obtained, reloads them
 * sorted by distance. onViewCreated injects dependencies, gets the view model, renders each view
 * state it emits, sets up the RecyclerView and then starts the location flow. If permission is
 * already held or the user taps Allow, the GPS provider is checked; if it is off, a dialog offers
 * the system settings, and returningFromSettings makes onResume retry once. A found address is
 * sent to UCUserSetLocation before the sorted list is requested, while refusal, cancellation or
 * failure loads every available store unsorted.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.activities.ActivityBase
import com.garrevio.whitelabel.activities.MainActivity
import com.garrevio.whitelabel.activities.startactivity.StartActivity
import com.garrevio.whitelabel.contextstack.ProgressStack
import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.logic.usecases.user.UCUserSetLocation
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.Store
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.util.GeocoderWrapper
import com.garrevio.whitelabel.util.ViewModelFactory
import com.garrevio.whitelabel.util.gone
import com.garrevio.whitelabel.util.visible
import com.garrevio.whitelabel.util.gps.LocationHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.store_list_flow_fragment.*

import rx.functions.Action0
import rx.functions.Action1

/**
 * Fields are filled by DI in onViewCreated, so none of them may be read before that call.
 */
class StoreListFlowFragment : Fragment(R.layout.store_list_flow_fragment) {

    @Inject
    lateinit var storeCache: StoreCache
    @Inject
    lateinit var businessProfile: BusinessProfile
    @Inject
    lateinit var storesAdapter: StoresAdapter
    @Inject
    lateinit var progressStack: ProgressStack
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var ucUserSetLocation: UCUserSetLocation
    @Inject
    lateinit var geocoderWrapper: GeocoderWrapper

    lateinit var viewModel: StorelistFlowFragmentVM

    /**
     * Set only by the "Enable GPS" button and cleared by onResume, so coming back from settings
     * retries location once rather than on every resume.
     */
    internal var returningFromSettings = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first because the next line needs viewModelFactory and the setup
        // below needs storesAdapter.
        DI.getAppComponent().inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory)[StorelistFlowFragmentVM::class.java]
        // Starts with the list shown and the spinner hidden; only onAddressFound shows the
        // spinner.
        removeLoading()
        // Bound to viewLifecycleOwner so render is not called after the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            render(it)
        })
        rvStores.layoutManager = LinearLayoutManager(requireContext())
        rvStores.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rvStores.adapter = storesAdapter
        storesAdapter.setOnStoreClick(::onStoreClick)
        askForLocationPermissions()
    }

    override fun onResume() {
        super.onResume()
        if (returningFromSettings) {
            // Cleared before retrying so a later resume does not start another lookup.
            returningFromSettings = false
            obtainUserLocation()
        }
    }


    private fun onStoreClick(store: Store) {
        //guest mode
        if (businessProfile.businessId == 766 && store.name.contains("guest", ignoreCase = true)) {
            viewModel.setUserLocation(store)
            return@onStoreClick
        }
        (requireActivity() as StartActivity).pagerGoToOrderMethodFromStoreList(store)
    }

    private fun initStoresList(availableStores: List<Store>) {
        storesAdapter.init(availableStores)
        // Replays the row animation each time render delivers a list.
        rvStores.scheduleLayoutAnimation()
    }

    val PERMISSIONS_REQUIRED = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION
    )

    private fun askForLocationPermissions() {
        val hasPermissions = hasPermissions(requireContext())
        if (hasPermissions) {
            obtainUserLocation()
            return
        }
        // The dialog cannot be dismissed, so the user must choose: Allow goes on to the GPS check,
        // Don't Allow loads all stores unsorted.
        AlertDialog.Builder(requireContext()).apply {
            setTitle("Allow GPS Location")
            setMessage("We use your location to create customised content that is relevant to your location.")
            setPositiveButton("Allow") { dialog, _ ->
                dialog.dismiss()
                obtainUserLocation()
            }
            setCancelable(false)
            setIcon(R.drawable.vector_location)
            setNegativeButton("Don't Allow") { dialog, _ ->
                dialog.dismiss()
                viewModel.getAllAvailableStore()
            }
        }.create().apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
            window?.attributes?.windowAnimations = R.style.AlertDialogFadeInFadeOut
            show()
        }
    }

    private fun obtainUserLocation() {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A provider lookup that throws counts as GPS being off.
        val gpsEnabled = try {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            false
        }
        if (!gpsEnabled) {
            gpsDisabledDialog()
            return
        }
        // A lookup is started only when the host is an ActivityBase; otherwise no store list is
        // requested from here.
        if (requireActivity() is ActivityBase) {
            LocationHelper(
                requireActivity() as ActivityBase,
                StoreListFlowFragmentObtainUserLocationClosure(this, LocationManager.GPS_PROVIDER)
            )
        }
    }

    private fun gpsDisabledDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle("GPS Disabled")
            setMessage("Ups, looks like your GPS is disabled.")
            setPositiveButton("Enable GPS") { dialog, _ ->
                dialog.dismiss()
                // Set before leaving for settings so onResume can retry on return.
                returningFromSettings = true
                requireContext().startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )


            }
            setIcon(R.drawable.vector_location)
            setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                viewModel.getAllAvailableStore()
            }
        }.create().apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
            window?.attributes?.windowAnimations = R.style.AlertDialogFadeInFadeOut
            show()
        }
    }

    internal fun onAddressFound(addressList: List<Address>) {
        // Only the first address is used; an empty list or missing coordinates returns without
        // asking for any list.
        if (addressList.isEmpty()) return
        val address = addressList[0]
        if (!address.hasLatitude() || !address.hasLongitude()) return
        // set the user location
        val request = UCUserSetLocation.createRequest(
            address.longitude,
            address.latitude
        )
        // Hides the list while the request runs.
        setLoading()
        ucUserSetLocation.requestAsync(request)
            .subscribe(Action1<Boolean> {
                removeLoading()
                viewModel.getSortedStoresListByDistance()
            }, true, Action0 { removeLoading() })
    }

    internal fun onErrorToFindLocation() {
        // On failure the unsorted list is loaded and made visible before the dialog explains why.
        viewModel.getAllAvailableStore()
        removeLoading()
        AlertDialog.Builder(requireContext()).apply {
            setTitle("Location")
            setMessage("Failed to obtain your location.")
            setPositiveButton("OK", StoreListFlowFragmentOnErrorToFindLocationClosure)
        }.create().apply {
            window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners)
            window?.attributes?.windowAnimations = R.style.AlertDialogFadeInFadeOut
            show()
        }
    }

    /**
     * Check if we've got the {@link Manifest#permission#ACCESS_FINE_LOCATION} granted
     */
    fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
        // True only if every entry in PERMISSIONS_REQUIRED is granted.
        ContextCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Each loading flag adds or removes a keyed entry in progressStack; the add and remove calls
     * for a flag must use the same key.
     */
    fun render(viewState: StoreListFlowFragmentViewState) {
        if (viewState.showSelectingStoreLoading) {
            progressStack.add("Selecting store..", "showSelectingStoreLoading")
        } else {
            progressStack.remove("showSelectingStoreLoading")
        }
        // A null list leaves the adapter unchanged.
        viewState.availableStores?.also {
            initStoresList(it)
        }

        if (viewState.showWipeingBasketLoading) {
            progressStack.add("Clearing your basket...", "showWipeingBasketLoading")
        } else {
            progressStack.remove("showWipeingBasketLoading")
        }
        if (viewState.onStoreSelected) {
            val intent = Intent(requireActivity() as StartActivity, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task, so Back does not
            // return to StartActivity or this fragment.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

        }

    }

    /**
     * setLoading and removeLoading toggle the spinner and the list in opposite directions.
     */
    private fun setLoading() {
        progressBar2.visible()
        rvStores.gone()
    }

    private fun removeLoading() {
        progressBar2.gone()
        rvStores.visible()
    }
}
