/*
 * Immutable state holder whose fields all default to null or false, so a state built without
 * arguments sets no progress entry, location or flag.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype

import com.google.android.gms.maps.model.LatLng

data class F1OrderTypeFragmentViewState(
        val progressStackAdd: Pair<String,String>?=null,
        val progressStackRemove: String?=null,

        val findLocation: Boolean = false,
        val hideKeyboard: Boolean = false,
        val userLocationSetupOrderToTable: LatLng? = null,
        val onOrderToTableLocationProcessed: Boolean = false)
