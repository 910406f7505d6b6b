/*
 * Holds a nullable user id that Gson reads from the "magento_user_id" key.
 */
package com.garrevio.whitelabel.logic.usecases

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomData(
    @SerializedName("magento_user_id")  val magentoUserId: Int?
)
