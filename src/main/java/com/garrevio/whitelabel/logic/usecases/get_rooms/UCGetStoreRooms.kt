/*
 * Fetches a store's rooms and turns the response's rooms JSON object into an array of room names.
 * The returned Single maps each entry to its name in the object's key order; displayOrder is
 * parsed but never used to sort.
 */
package com.garrevio.whitelabel.logic.usecases.get_rooms

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.garrevio.whitelabel.logic.usecases.UseCase
import com.garrevio.whitelabel.logic.usecases.UseCaseDependencies
import javax.inject.Inject
import javax.inject.Singleton
import rx.Single

@Singleton
class UCGetStoreRooms @Inject constructor(useCaseDependencies: UseCaseDependencies) : UseCase<Int, Array<String>>(useCaseDependencies, "getStoreRooms.json") {

    data class Request(val storeId: Int)

    data class Response(val result: Result)
    data class Result(val status: Boolean, val rooms: JsonObject)
    data class Room(val name: String, val displayOrder: Int)

    override fun requestRaw(storeId: Int): Single<Array<String>> {
        val request = Request(storeId)

        // Each entry of the rooms object is parsed as a Room; only its name is kept.
        val responseTransformer = api.getStoreRoom(runtimeUrl(), request).map { res ->

            val keys = res.result.rooms.keySet()
            // There is one slot per key, so an empty rooms object gives an empty array, and the
            // index moves once per key, so the loop writes every slot.
            val roomsList: Array<String?> = arrayOfNulls(keys.size)

            var index = 0
            keys.forEach {
                val fromJson = Gson().fromJson<Room>(res.result.rooms[it], object : TypeToken<Room?>() {}.type)
                roomsList[index] = fromJson.name
                index += 1
            }
            @Suppress("UNCHECKED_CAST")
            roomsList as Array<String>
        }

        return responseTransformer
    }
}
