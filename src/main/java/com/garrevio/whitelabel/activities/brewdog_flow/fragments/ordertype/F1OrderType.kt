/*
 * Lists the five order types; ordinals follow this declaration order.
 */
package com.garrevio.whitelabel.activities.brewdog_flow.fragments.ordertype

enum class F1OrderType {
    COLLECTION,
    DELIVERY,
    TABLE_ORDER,
    ROOM_ORDER,
    CUSTOM_PLACE
}
