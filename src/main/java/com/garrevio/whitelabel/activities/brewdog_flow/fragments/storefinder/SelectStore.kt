/*
 * Carries a Store together with a forDelivery flag as one immutable value.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.storefinder

import com.garrevio.whitelabel.models.business.Store

data class SelectStore(
    val store: Store,
    val forDelivery: Boolean
)
