/*
 * Handles the outcome of a location request for StoreListFlowFragment. When a location arrives,
 * StoreListFlowFragmentObtainUserLocationOnUserLocationObtainedClosure1x1 runs with it in the
 * background, and its result goes to onAddressFound. Update failure, disabled GPS, denied GPS and
 * any error from that callable all end in onErrorToFindLocation. Every path first removes tag from
 * the fragment's progressStack.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first

import android.location.Location

import com.garrevio.whitelabel.util.gps.UserLocationCallback

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StoreListFlowFragmentObtainUserLocationClosure internal constructor(
        internal val fragment: StoreListFlowFragment,
        internal val tag: String
) : UserLocationCallback {

    override fun onUserLocationObtained(location: Location) {
        // The callable runs on Schedulers.io(), and results are observed on the main thread, so
        // both fragment calls below happen on the UI thread.
        Single.fromCallable(StoreListFlowFragmentObtainUserLocationOnUserLocationObtainedClosure1x1(this, location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fragment.progressStack.remove(tag)
                    // A null result becomes an empty list, so onAddressFound always receives a
                    // non-null list.
                    fragment.onAddressFound(it?.toList() ?: listOf())
                }, {
                    fragment.progressStack.remove(tag)
                    fragment.onErrorToFindLocation()
                })
    }

    override fun onLocationUpdateFail() {
        fragment.progressStack.remove(tag)
        fragment.onErrorToFindLocation()
    }

    override fun onGPSDisabled() {
        fragment.progressStack.remove(tag)
        fragment.onErrorToFindLocation()
    }

    override fun onGPSUsageDenied() {
        fragment.progressStack.remove(tag)
        fragment.onErrorToFindLocation()
    }

}
