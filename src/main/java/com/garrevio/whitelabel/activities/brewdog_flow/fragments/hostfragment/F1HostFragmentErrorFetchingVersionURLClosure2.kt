/*
 * Dialog button callback that ends the whole process with status 0, whichever button or dialog
 * triggers it.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.system.exitProcess

internal object F1HostFragmentErrorFetchingVersionURLClosure2 : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        exitProcess(0)
    }
}
