/*
 * Fades and scales a button together on each animator tick.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype

import android.animation.ValueAnimator
import android.view.View

internal class F1OrderTypeFragmentAnimateButtonAddedInlinedApplyLambda1 constructor(
    private val btn: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The value is cast to Float, so an int-valued animator would throw; a value of 0.5 sets
        // half opacity and half size.
        val animatedValue = animator.animatedValue as Float
        btn.alpha = animatedValue
        btn.scaleX = animatedValue
        btn.scaleY = animatedValue
    }
}
