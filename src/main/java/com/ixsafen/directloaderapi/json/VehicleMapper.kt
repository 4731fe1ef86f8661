/*
 * Converts a JSON vehicle-by-id record into VehicleResModel, taking the vehicle id from the
 * constructor rather than from the record.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.VehicleResModel
import com.ixsafen.directloaderapi.model.json.res.JsonVehicleByIdResModel

import io.reactivex.rxjava3.functions.Function

/**
 * Converts [JsonVehicleByIdResModel] to [VehicleResModel]
 */
internal class VehicleMapper(private val vehicleId: Int) : Function<JsonVehicleByIdResModel, VehicleResModel> {
    override fun apply(it: JsonVehicleByIdResModel): VehicleResModel {
        return it.run {
            // Inside run the record's members come before the mapper's, so this@VehicleMapper is
            // needed to use the constructor's vehicleId. vehicleMakeName becomes make, the full
            // image URLs are copied, and a null hasOEMRemoteFunctionality becomes false.
            VehicleResModel(
                vehicleId = this@VehicleMapper.vehicleId,
                year = vehicleYear,
                makeId = vehicleMakeId,
                make = vehicleMakeName,
                makeImageUrl = makeImageFullUrl,
                model = vehicleModel,
                vehicleImageUrl = vehicleImageFullUrl,
                notes = notes,
                hasOemRemoteFunctionality = hasOEMRemoteFunctionality ?: false
            )
        }
    }
}
