/*
 * Back action for the host screen: close the fragment's collection store picker if it is showing,
 * otherwise move the pager one page back, and finish the activity when already on the first page.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity
import com.garrevio.whitelabel.views.CustomViewPager

internal class F1HostFragmentInitViewsInlinedApplyLambda1(private val activity: F1StartActivity,
                                                          private val fragment: F1HostFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.frag1.isCollectionStorePickerDialogShown()) {
            fragment.frag1.hideCollectionStorePickerDialog()
        } else {
            if (activity.findViewById<CustomViewPager>(R.id.viewPager).currentItem > 0) {
                // frag2 is reset on every backward step before the page changes, e.g. going from
                // page 2 to page 1.
                fragment.frag2.restartLayout()
                activity.findViewById<CustomViewPager>(R.id.viewPager).setCurrentItem(activity.findViewById<CustomViewPager>(R.id.viewPager).currentItem - 1, true)
            } else {
                activity.finish()
            }
        }
    }
}
