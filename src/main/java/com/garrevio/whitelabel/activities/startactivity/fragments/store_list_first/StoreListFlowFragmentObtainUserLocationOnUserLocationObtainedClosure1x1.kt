/*
 * Geocodes the captured Location through the fragment's geocoderWrapper, reached via the outer
 * closure, returning its address list or null.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first

import android.location.Address
import android.location.Location

import java.util.concurrent.Callable

internal class StoreListFlowFragmentObtainUserLocationOnUserLocationObtainedClosure1x1(
    private val outer: StoreListFlowFragmentObtainUserLocationClosure,
    private val location: Location
) : Callable<List<Address>?> {


    override fun call(): List<Address>? {
        return outer.fragment.geocoderWrapper.geocodeLocation(location)
    }
}
