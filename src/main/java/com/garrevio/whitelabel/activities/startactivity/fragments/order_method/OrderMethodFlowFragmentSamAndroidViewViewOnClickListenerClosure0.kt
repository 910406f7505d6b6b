/*
 * Adapts a Kotlin function to View.OnClickListener, passing each clicked view, which may be null,
 * to that function unchanged.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import android.view.View

internal class OrderMethodFlowFragmentSamAndroidViewViewOnClickListenerClosure0(private val function: (v: View?) -> Unit) : View.OnClickListener
{
    override fun onClick(view: View?)
    {
        function(view)
    }
}
