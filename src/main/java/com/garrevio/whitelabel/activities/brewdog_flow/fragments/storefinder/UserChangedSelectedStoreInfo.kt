/*
 * Holds two Int values, named as a string resource id and its variable.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

data class UserChangedSelectedStoreInfo(
    val stringResId: Int,
    val stringVariable: Int
)
