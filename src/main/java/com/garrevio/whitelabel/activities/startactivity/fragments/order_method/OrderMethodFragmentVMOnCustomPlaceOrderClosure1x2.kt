/*
 * Rx Action0 callback that only removes the parent's tag from the view model's progress stack,
 * with no cache clearing or store request.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import rx.functions.Action0

internal class OrderMethodFragmentVMOnCustomPlaceOrderClosure1x2(private val parent: OrderMethodFragmentVMOnCustomPlaceOrderClosure) : Action0 {
    override fun call() {
        parent.vm.progressStack.remove(parent.tag)
    }
}
