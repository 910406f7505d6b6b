/*
 * Immutable holder of three Int values plus a body pairing an Int with a String.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

data class InfoDialogWithTwoButtons(
    val title: Int,
    val body: Pair<Int, String>,
    val positiveText: Int,
    val negativeText: Int
)
