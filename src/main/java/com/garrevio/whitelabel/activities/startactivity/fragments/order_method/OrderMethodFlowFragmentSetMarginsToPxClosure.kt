package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import kotlin.math.roundToInt

internal class OrderMethodFlowFragmentSetMarginsToPxClosure(private val density: Float) : (Int) -> Int
{
    // The density is rounded before it is applied
    override fun invoke(dp: Int): Int
    {
        return dp * density.roundToInt()
    }
}
