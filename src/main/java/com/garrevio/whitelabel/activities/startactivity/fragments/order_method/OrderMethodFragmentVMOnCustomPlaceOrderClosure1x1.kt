/*
 * Rx Action1 callback that drops the parent's tag from the view model's progress stack, then
 * empties the item cache and requests a store change.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import rx.functions.Action1

internal class OrderMethodFragmentVMOnCustomPlaceOrderClosure1x1(private val parent: OrderMethodFragmentVMOnCustomPlaceOrderClosure) : Action1<Void?> {
    override fun call(t: Void?) {
        parent.vm.progressStack.remove(parent.tag)
        // The cache is emptied before sendChangeStoreRequest runs, not after.
        parent.vm.itemCache.clear()
        parent.vm.sendChangeStoreRequest(parent.store)
    }
}
