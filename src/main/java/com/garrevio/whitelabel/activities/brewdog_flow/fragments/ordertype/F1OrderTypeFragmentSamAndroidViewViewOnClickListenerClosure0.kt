/*
 * Adapts a Kotlin function to View.OnClickListener by passing each clicked view straight to it.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype

import android.view.View

internal class F1OrderTypeFragmentSamAndroidViewViewOnClickListenerClosure0 constructor(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
