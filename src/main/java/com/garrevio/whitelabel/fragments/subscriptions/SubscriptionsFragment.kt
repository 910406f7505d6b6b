/*
 * Shows the business's subscriptions in a list and lets the user ask to cancel one by phoning the
 * selected store. Once the view exists, dependencies are injected, an adapter is built from the
 * store's currency symbol and a style color, and one async request loads the subscriptions while a
 * keyed progress entry is shown. The response either reveals an empty-state text or sets up the
 * RecyclerView. A cancel click opens a dialog whose "Call" button opens the phone dialer.
 */
package com.garrevio.whitelabel.fragments.subscriptions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrevio.whitelabel.Analytics
import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.StyleConstants
import com.garrevio.whitelabel.activities.ActivityBase
import com.garrevio.whitelabel.contextstack.ProgressStack
import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.fragments.FragmentBase
import com.garrevio.whitelabel.logic.usecases.UCGetSubscriptions
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.util.gone
import com.garrevio.whitelabel.util.visible
import com.garrevio.whitelabel.views.TextViewStyled

import javax.inject.Inject

class SubscriptionsFragment : FragmentBase() {

    @Inject
    lateinit var storeCache: StoreCache

    @Inject
    lateinit var businessProfile: BusinessProfile

    @Inject
    lateinit var progressStack: ProgressStack

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var ucGetSubscriptions: UCGetSubscriptions

    @Inject
    lateinit var styleConstants: StyleConstants


    private lateinit var subscriptionsAdapter: SubscriptionsAdapter

    @LayoutRes
    private val layout = R.layout.subscription_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here rather than in onCreateView, so no injected field may be read
        // before this line or a lateinit access exception is thrown.
        DI.getAppComponent().inject(this)
        setToolbarTitle(tabIndex, "Subscriptions")
        analytics.screenHit("Subscriptions List Fragment")

        // The adapter must exist before the request is sent, because the success path hands it the
        // data in initRecyclerView.
        subscriptionsAdapter =
            SubscriptionsAdapter(storeCache.getSelectedStore().currencyCharSymbol, styleConstants.COLOR_BASE_DARK.get())
        getAllSubscriptions()
    }

    private fun getAllSubscriptions() {
        // The key given here must match the one removed on both the success and the error path, or
        // the progress entry stays on screen.
        progressStack.add("Fetching subscriptions, please wait...", "fetching Subscriptions")

        val request = ucGetSubscriptions.requestAsync(businessProfile.businessId)
        request.subscribe({ response ->
            progressStack.remove("fetching Subscriptions")
            when {
                // A false status, a null array and an empty array all lead to the same empty-state
                // view.
                !response.result.status || response.result.subscriptions == null || response.result.subscriptions.isEmpty() -> {
                    requireView().findViewById<TextViewStyled>(R.id.tvNoSubscriptions).visible()
                    requireView().findViewById<RecyclerView>(R.id.rvSubscriptions).gone()
                }
                else -> {
                    requireView().findViewById<TextViewStyled>(R.id.tvNoSubscriptions).gone()
                    requireView().findViewById<RecyclerView>(R.id.rvSubscriptions).visible()
                    // Reached only with a non-null, non-empty array.
                    initRecyclerView(response.result.subscriptions)
                }
            }

        }, false, {
            progressStack.remove("fetching Subscriptions")
        })
    }

    private fun initRecyclerView(subscriptions: Array<Subscription>) {
        subscriptionsAdapter.init(subscriptions)
        // Clicks on a row's cancel action come back to onCancelSubscriptionClicked with that row's
        // Subscription.
        subscriptionsAdapter.setOnCancelSubscription(this::onCancelSubscriptionClicked)
        requireView().findViewById<RecyclerView>(R.id.rvSubscriptions).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvSubscriptions)
            .addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.rvSubscriptions).adapter = subscriptionsAdapter
    }

    private fun onCancelSubscriptionClicked(subscription: Subscription) {
        // The number is nullable and is placed as it is into both the dialog text and the dial
        // URI.
        val storeNumber = storeCache.getSelectedStore()?.contactPhoneNumber
        // If the host activity is not an ActivityBase, the click shows nothing.
        if (requireActivity() is ActivityBase) {
            (requireActivity() as ActivityBase).showAnimatedDialog(
                "Subscription Cancellation",
                "Please call $storeNumber to cancel the subscription.\n\nSubscription id: ${subscription.subscriptionId}",
                "Call",
                "Cancel",
                {
                    // Only the "Call" button leads to the dialer. The second callback does
                    // nothing, so "Cancel" just closes the dialog.
                    openPhoneDialer(storeNumber)
                },
                {

                })
        }
    }

    private fun openPhoneDialer(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does not
        // place the call, so no call permission is needed.
        intent.data = Uri.parse("tel:$phoneNumber")

        try {
            requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Wops, error occurred. Please try again", Toast.LENGTH_LONG).show()
        }
    }
}
