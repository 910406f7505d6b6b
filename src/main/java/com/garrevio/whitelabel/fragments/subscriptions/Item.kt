/*
 * One ordered line item parsed by Gson; quantity is kept as text.
 */
package com.garrevio.whitelabel.fragments.subscriptions

import com.google.gson.annotations.SerializedName

data class Item(
        @SerializedName("item_name")
        val itemName: String,

        val quantity: String
)
