/*
 * Bundles three Int values for a dialog's title, content and positive button.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

data class DialogWithAppStyle(
        val title: Int,
        val content: Int,
        val positiveText: Int
)
