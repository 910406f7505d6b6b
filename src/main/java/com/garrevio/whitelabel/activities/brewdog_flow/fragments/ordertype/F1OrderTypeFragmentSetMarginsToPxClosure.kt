/*
 * Converts dip to rounded pixels by the stored density, so 8 dip at 2.5 gives 20.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype

import kotlin.math.roundToInt

internal class F1OrderTypeFragmentSetMarginsToPxClosure constructor(
    private val density: Float
) : (Int) -> Int {
    override fun invoke(dip: Int) = (dip * density).roundToInt()
}
