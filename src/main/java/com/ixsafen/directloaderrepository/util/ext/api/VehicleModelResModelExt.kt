/*
 * Maps an API vehicle model response into SimplifiedVehicleModel, the same type that
 * VehicleModel.toSimplifiedVehicleModel produces from a full vehicle.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.VehicleModelResModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel

internal fun VehicleModelResModel.toDomain() =
    SimplifiedVehicleModel(
        vehicleId = vehicleId,
        model = model,
        notes = notes,
        imageUrl = imageUrl,
    )
