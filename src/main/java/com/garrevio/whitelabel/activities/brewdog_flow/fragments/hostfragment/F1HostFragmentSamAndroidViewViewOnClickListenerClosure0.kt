/*
 * Adapts a (View) -> Unit function into a View.OnClickListener that forwards the clicked view.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

import android.view.View

internal class F1HostFragmentSamAndroidViewViewOnClickListenerClosure0(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = function(view)
}
