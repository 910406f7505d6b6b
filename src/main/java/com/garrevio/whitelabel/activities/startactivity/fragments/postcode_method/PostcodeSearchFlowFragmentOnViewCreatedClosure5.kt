package com.garrevio.whitelabel.activities.startactivity.fragments.postcode_method

import com.garrevio.whitelabel.activities.ActivityBase
import com.garrevio.whitelabel.activities.startactivity.LoadingProgress
import com.garrevio.whitelabel.logic.usecases.user.UCUserPickBestStore
import com.garrevio.whitelabel.models.OrderMethod

import rx.functions.Action0
import rx.functions.Action2

/**
 * Receives the outcome of picking the best store for a postcode search.
 *
 * When no nearby store is doing delivery and collection is suggested instead, a dialog asks the user whether to search
 * for collection. Otherwise the outcome is passed straight to the stores results presenter.
 *
 * @param fragment the fragment component to be used.
 */
internal class PostcodeSearchFlowFragmentOnViewCreatedClosure5(val fragment: PostcodeSearchFlowFragment) : Action2<UCUserPickBestStore.Outcome?, Boolean?> {
    override fun call(outcome: UCUserPickBestStore.Outcome?, automaticRedirect: Boolean?) {
        if (outcome != null && outcome.suggestCollectionInstead) {
            (fragment.requireActivity() as ActivityBase).showAnimatedDialog("No Delivery Stores found",
                    "There are no stores doing delivery at the moment.\nDo you want to search for collection instead?",
                    "Yes", Action0 {
                        // The user activates collection instead. Change cache.orderMethod and perform postcode search
                        // again. This time with COLLECTION method on cache.
                        fragment.storeCache.orderMethod = OrderMethod.COLLECTION
                        fragment.locationFinderPresenter!!.onSearchForPostcode()
                    }, "Cancel", Action0 {
                        // The user declined collection: finish loading and hand the outcome over as it is.
                        fragment.onSetLoadingProgress(LoadingProgress.FINISHED)
                        fragment.storesResultsPresenter!!.onBestStoreSelected(outcome, automaticRedirect!!)
                    }, false
            )
        } else {
            fragment.storesResultsPresenter!!.onBestStoreSelected(outcome, automaticRedirect!!)
        }
    }
}
