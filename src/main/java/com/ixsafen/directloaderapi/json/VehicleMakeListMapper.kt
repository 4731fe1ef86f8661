/*
 * Maps decoded vehicle-make entries to make models holding only id and name, as an RxJava
 * Function.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.VehicleMakeResModel
import com.ixsafen.directloaderapi.model.json.res.JsonVehicleMakeResModel

import io.reactivex.rxjava3.functions.Function

internal object VehicleMakeListMapper: Function<List<JsonVehicleMakeResModel>,List<VehicleMakeResModel>> {
    override fun apply(list: List<JsonVehicleMakeResModel>): List<VehicleMakeResModel> {
        // Order and count are preserved, and any other decoded fields are dropped.
        return list.map { VehicleMakeResModel(it.vehicleMakeId,it.vehicleMakeName) }
    }
}
