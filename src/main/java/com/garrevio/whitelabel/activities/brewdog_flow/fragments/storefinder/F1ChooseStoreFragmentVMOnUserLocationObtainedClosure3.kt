/*
 * Handles an Rx error by logging its localized message at debug level, falling back to toString
 * when that message is null.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import android.util.Log

import rx.functions.Action1

object F1ChooseStoreFragmentVMOnUserLocationObtainedClosure3: Action1<Throwable> {
    override fun call(e: Throwable) {
        Log.d("eee", e.localizedMessage ?: e.toString())
    }
}
