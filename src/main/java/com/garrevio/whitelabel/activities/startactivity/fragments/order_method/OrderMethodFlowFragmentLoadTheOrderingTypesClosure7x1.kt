/*
 * RxJava Action0 that, when called, dismisses the web view dialog it was given at construction, so
 * it can run as a callback.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import com.garrevio.whitelabel.views.SimpleWebViewDialog
import rx.functions.Action0

internal class OrderMethodFlowFragmentLoadTheOrderingTypesClosure7x1(private val dialog: SimpleWebViewDialog) : Action0
{
    override fun call()
    {
        dialog.dismiss()
    }
}
