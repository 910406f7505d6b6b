/*
 * Order body nested in a subscription: the cost_total amount, contact info and item array.
 */
package com.garrevio.whitelabel.fragments.subscriptions

import com.google.gson.annotations.SerializedName

data class Order(
        @SerializedName("cost_total")
        val total: String,

        val info: Info,

        val items: Array<Item>
)
