/*
 * A singleton button callback that only dismisses the dialog it was clicked in, whichever action
 * was pressed.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal object F1ChooseStoreFragmentShowMenuIncompatibleBasketClosure : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
    }
}
