/*
 * Lists three interface modes; Gson matches each camel-case JSON string to its constant through
 * @SerializedName, not through the constructor argument.
 */
package com.garrevio.whitelabel.models.business

import com.google.gson.annotations.SerializedName

enum class AppInterfaceType(interfaceType: String){
    @SerializedName("postcodeSearch") POSTCODE_SEARCH("postcodeSearch"),
    @SerializedName("storeList") STORE_LIST("storeList"),
    @SerializedName("orderMethod") ORDER_METHOD("orderMethod")

}
