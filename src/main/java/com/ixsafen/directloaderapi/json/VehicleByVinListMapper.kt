/*
 * Converts the vehicle records returned for a VIN into vehicle models, one for each record and in
 * input order.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.VehicleResModel
import com.ixsafen.directloaderapi.model.json.res.JsonVehicleByVinResModel

import io.reactivex.rxjava3.functions.Function

internal object VehicleByVinListMapper : Function<List<JsonVehicleByVinResModel>, List<VehicleResModel>> {
    override fun apply(list: List<JsonVehicleByVinResModel>): List<VehicleResModel> {
        return list.map { item ->
            item.run {
                // makeImageUrl and vehicleImageUrl are set to null for every record.
                // hasOemRemoteFunctionality falls back to false when absent, and vehicleYear,
                // vehicleMakeId and vehicleMake are renamed to year, makeId and make.
                VehicleResModel(
                    vehicleId = vehicleId,
                    year = vehicleYear,
                    makeId = vehicleMakeId,
                    make = vehicleMake,
                    makeImageUrl = null,
                    model = vehicleModel,
                    vehicleImageUrl = null,
                    notes = notes,
                    hasOemRemoteFunctionality = hasOemRemoteFunctionality ?: false
                )
            }
        }
    }
}
