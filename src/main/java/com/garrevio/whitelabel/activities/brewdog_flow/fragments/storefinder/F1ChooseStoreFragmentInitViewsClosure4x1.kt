/*
 * Adapts the fragment's onStorePickerResult to a (Store, Boolean) function and passes each call
 * through unchanged.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import com.garrevio.whitelabel.models.business.Store

import kotlin.jvm.internal.Reflection

internal class F1ChooseStoreFragmentInitViewsClosure4x1(private val receiver: F1ChooseStoreFragment) :
        Function2<Store, Boolean, Unit> {

    /**
     * getOwner, getName and getSignature describe the target method, but invoke never uses them.
     */
    fun getOwner() = Reflection.getOrCreateKotlinClass(F1ChooseStoreFragment::class.java)

    fun getName() = "onStorePickerResult"

    fun getSignature() = "onStorePickerResult(Lcom/garrevio/whitelabel/models/business/Store;Z)V"

    override fun invoke(p1: Store, p2: Boolean) {
        receiver.onStorePickerResult(p1, p2)
    }
}
