/*
 * Maps decoded vehicle-model entries to records of id, name, notes and filename, as an RxJava
 * Function.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.VehicleModelResModel
import com.ixsafen.directloaderapi.model.json.res.JsonVehicleModelResModel

import io.reactivex.rxjava3.functions.Function

internal object VehicleModelListMapper: Function<List<JsonVehicleModelResModel>,List<VehicleModelResModel>> {
    override fun apply(list: List<JsonVehicleModelResModel>): List<VehicleModelResModel> {
        // Order and count are preserved, and empty input gives an empty list.
        return list.map { VehicleModelResModel(it.vehicleId,it.modelName,it.notes,it.filename) }
    }
}
