/*
 * Holds one order-type choice: a button label and order method, with optional stores, a booking
 * widget URL and a doubleStore.
 */
package com.garrevio.whitelabel.activities.startactivity.fragments.order_method

import com.garrevio.whitelabel.models.OrderMethod
import com.garrevio.whitelabel.models.business.Store

data class OrderTypeHelper(
        val btnName: String,
        val orderType: OrderMethod,
        val stores: List<Store>? = null,
        val bookingWidgetUrl: String? = null,
        val doubleStore: Store? = null
)
