package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import com.garrevio.whitelabel.activities.ActivityBase

import rx.functions.Action1

/**
 * A shared Action1 for ActivityBase whose call ignores its argument, null included.
 */
internal object F1ChooseStoreFragmentRenderClosure5 : Action1<ActivityBase> {
    override fun call(base: ActivityBase?) {}
}
