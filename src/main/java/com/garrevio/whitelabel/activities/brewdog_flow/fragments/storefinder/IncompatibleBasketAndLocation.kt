/*
 * Immutable holder of four Int values: title, content, positive text and negative text.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

data class IncompatibleBasketAndLocation(
    val title: Int,
    val content: Int,
    val positiveText: Int,
    val negativeText: Int
)
