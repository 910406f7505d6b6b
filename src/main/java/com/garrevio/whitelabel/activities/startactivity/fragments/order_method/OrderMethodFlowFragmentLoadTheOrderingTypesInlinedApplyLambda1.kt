/*
 * Animation update listener that applies the animator's current value to one button's alpha and
 * both scale axes together.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import android.animation.ValueAnimator
import com.garrevio.whitelabel.views.StyledButton

internal class OrderMethodFlowFragmentLoadTheOrderingTypesInlinedApplyLambda1(private val btn: StyledButton) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animator: ValueAnimator)
    {
        // The cast throws unless the animator produces floats; a value of 0.5 gives half opacity
        // at half width and height.
        val av = animator.animatedValue as Float
        btn.alpha = av
        btn.scaleX = av
        btn.scaleY = av
    }
}
