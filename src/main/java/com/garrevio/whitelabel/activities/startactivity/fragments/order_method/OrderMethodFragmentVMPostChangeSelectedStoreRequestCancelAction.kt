/*
 * Cancel callback for the basket-clear request; it only removes the progress entry stored under
 * the closure's tag.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import rx.functions.Action0

class OrderMethodFragmentVMPostChangeSelectedStoreRequestCancelAction(val action: OrderMethodFragmentVMPostChangeSelectedStoreRequestClosure) : Action0 {
    override fun call() {
        action.vm.progressStack.remove(action.tag)
    }
}
