/*
 * Dialog button listener that dismisses its dialog whichever button was pressed.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.store_list_first

import android.content.DialogInterface

internal object StoreListFlowFragmentOnErrorToFindLocationClosure : DialogInterface.OnClickListener  {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A null dialog throws here.
        dialog!!.dismiss()
    }

}
