/*
 * Loads a store's custom places from the getStoreCustomplaces.json endpoint and returns them
 * sorted by display order, or null when the response holds none.
 */
package com.garrevio.whitelabel.logic.usecases.get_custom_places

import com.google.gson.annotations.SerializedName
import com.garrevio.whitelabel.logic.BaseResponse
import com.garrevio.whitelabel.logic.usecases.UseCase
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies

import javax.inject.Inject
import javax.inject.Singleton

import rx.Single

@Singleton
class UCGetCustomPlaces
@Inject
constructor(
    useCaseDependencies: UseCaseDependencies): UseCase<Int, List<UCGetCustomPlaces.CustomPlace>?>(useCaseDependencies, "getStoreCustomplaces.json") {


    data class Request(val storeId: Int)
    class Response : BaseResponse() {
        var result: Result? = null
            private set
    }

    data class Result(val status: Boolean, val customplaces: List<CustomPlace>)
    data class CustomPlace(val id: Int, val name: String, @SerializedName("display_order") val displayOrder: Int)

    override fun requestRaw(storeId: Int): Single<List<CustomPlace>?> {
        return api.getCustomPlaces(runtimeUrl(), Request(storeId)).map {
            val list = it?.result?.customplaces
            // A missing result, a missing list or an empty list all yield null; orders 3, 1, 2
            // come back as 1, 2, 3, and because sortedBy is stable, equal orders keep the
            // response's order.
            if (list?.isNotEmpty() == true) list.sortedBy { it.displayOrder }
            else null
        }
    }
}
