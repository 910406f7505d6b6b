package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import com.garrevio.whitelabel.models.business.Store

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection

internal class F1ChooseStoreFragmentInitViewsClosure4x1(obj: F1ChooseStoreFragment) :
        FunctionReference(2, obj), Function2<Store, Boolean, Unit> {

    override fun getOwner() = Reflection.getOrCreateKotlinClass(F1ChooseStoreFragment::class.java)

    override fun getName() = "onStorePickerResult"

    override fun getSignature() = "onStorePickerResult(Lcom/garrevio/whitelabel/models/business/Store;Z)V"

    override fun invoke(p1: Store, p2: Boolean) {
        (receiver as F1ChooseStoreFragment).onStorePickerResult(p1, p2)
    }
}
