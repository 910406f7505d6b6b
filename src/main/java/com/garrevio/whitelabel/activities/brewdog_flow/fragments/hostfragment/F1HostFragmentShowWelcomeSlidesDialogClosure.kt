/*
 * Runs when the introduction carousel closes: it builds the host fragment's views, then asks
 * whether the introduction should show again and saves the answer through the fragment's
 * viewModel.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment

import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.fragments.introductioncarousel.CarouselDialog
import com.garrevio.whitelabel.views.DialogHelper

internal class F1HostFragmentShowWelcomeSlidesDialogClosure(private val fragment: F1HostFragment) : CarouselDialog.CarouselDialogCallbacks {
    override fun onCarouselDialogClosed() {
        fragment.initViews()

        // Back presses and outside taps cannot close this dialog, so the user has to press a
        // button, and either button saves the flag (true for yes, false for no) before dismissing.
        DialogHelper.builderWithAppStyle(fragment.activity)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .title(R.string.start_introduction_dialog_show_again_title)
                .content(R.string.start_introduction_dialog_show_again_content)
                .positiveText(R.string.start_introduction_dialog_show_again_yes)
                .negativeText(R.string.start_introduction_dialog_show_again_no)
                .onPositive { dialog, _ -> fragment.viewModel.setStartIntroductionFlag(true); dialog.dismiss() }
                .onNegative { dialog, _ -> fragment.viewModel.setStartIntroductionFlag(false); dialog.dismiss() }.show()
    }
}
