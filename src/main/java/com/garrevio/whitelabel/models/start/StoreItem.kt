/*
 * Holds a store name and four nullable order-method flags, each false when a Kotlin caller omits
 * it.
 */
package com.garrevio.whitelabel.models.start

data class StoreItem(
    val storeName: String,
    val acceptsDelivery: Boolean? = false,
    val acceptsCollection: Boolean? = false,
    val acceptsTableOrders: Boolean? = false,
    val acceptsRoomOrders: Boolean? = false
)
