/*
 * Holds an order method with an optional button label and an optional store list.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype

import com.garrevio.whitelabel.models.business.Store

data class OrderMethodsHelper (
        val buttonName: String? = null,
        val orderMethod : F1OrderType ,
        val customPlaceStores : List<Store>? = null
)
