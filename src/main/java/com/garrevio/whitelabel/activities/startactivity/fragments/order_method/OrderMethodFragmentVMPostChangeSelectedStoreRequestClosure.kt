/*
 * Runs when a store change comes back with its Boolean result, which it does not read. If the new
 * store's menu group differs from that of a non-empty basket, the basket is cleared before
 * switching; otherwise the store change is sent at once.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.models.business.Store

import rx.functions.Action1

class OrderMethodFragmentVMPostChangeSelectedStoreRequestClosure(val vm: OrderMethodFragmentVM, val tag: String, val store: Store) : Action1<Boolean> {
    override fun call(t: Boolean?) {
        vm.progressStack.remove(tag)
        // A store from another menu group needs an empty basket before switching
        if (store.menuGroupId != vm.basket.menuGroupId && vm.basket.isNotEmpty()) {
            vm.progressStack.add(R.string.progress_clear_basket, tag)

            // On success the cleared action sends the store change; on cancel only the progress
            // entry is removed, so the store stays unchanged.
            vm.ucBasketClear.requestAsync(null)
                    .subscribe(OrderMethodFragmentVMPostChangeSelectedStoreRequestClearedAction(this),
                            true,
                            OrderMethodFragmentVMPostChangeSelectedStoreRequestCancelAction(this))

        } else
            vm.sendChangeStoreRequest(store)
    }
}
