/*
 * Maps an API vehicle response into the full domain vehicle model.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.VehicleResModel
import com.ixsafen.directloaderrepository.model.VehicleModel

/**
 * Fields are copied by name; toMake and toSimplifiedVehicleModel can later split the result into
 * make and model views.
 */
internal fun VehicleResModel.toDomain() =
    VehicleModel(
        vehicleId = vehicleId,
        year = year,
        makeId = makeId,
        make = make,
        makeImageUrl = makeImageUrl,
        model = model,
        vehicleImageUrl = vehicleImageUrl,
        notes = notes,
        hasOemRemoteFunctionality = hasOemRemoteFunctionality,
    )
