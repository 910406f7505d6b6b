/*
 * Holds one booking widget record read by Gson, mapping the JSON keys button_label and widget_type
 * onto buttonName and type.
 */
package com.garrevio.whitelabel.logic.usecases.store

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JStoreBookingWidgets(
    val id: String,
    @SerializedName("button_label")
    val buttonName: String,
    val url: String,
    @SerializedName("widget_type")
    val type: String
)
