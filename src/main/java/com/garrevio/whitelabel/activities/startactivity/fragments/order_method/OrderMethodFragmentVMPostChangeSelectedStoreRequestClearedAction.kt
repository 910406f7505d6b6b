/*
 * Success callback for the basket clear: it drops the progress entry, empties the item cache, then
 * sends the store change for the closure's store.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import rx.functions.Action1

class OrderMethodFragmentVMPostChangeSelectedStoreRequestClearedAction(val action: OrderMethodFragmentVMPostChangeSelectedStoreRequestClosure) : Action1<Void?> {
    override fun call(t: Void?) {
        action.vm.progressStack.remove(action.tag)
        action.vm.itemCache.clear()
        action.vm.sendChangeStoreRequest(action.store)
    }
}
