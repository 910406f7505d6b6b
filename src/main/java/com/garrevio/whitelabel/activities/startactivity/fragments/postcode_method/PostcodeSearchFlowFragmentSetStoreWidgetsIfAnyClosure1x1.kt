/*
 * Action0 that dismisses the SimpleWebViewDialog given to its constructor each time it is called.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method

import com.garrevio.whitelabel.views.SimpleWebViewDialog

import rx.functions.Action0

internal class PostcodeSearchFlowFragmentSetStoreWidgetsIfAnyClosure1x1(private val dialog: SimpleWebViewDialog) : Action0 {
    /**
     * Every call targets that same dialog instance.
     */
    override fun call() = dialog.dismiss()
}
