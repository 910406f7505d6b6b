/*
 * A singleton click listener that dismisses the dialog, whichever button was pressed.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import android.content.DialogInterface

internal object F1ChooseStoreFragmentSuggestDiffOrderTypeClosure : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
