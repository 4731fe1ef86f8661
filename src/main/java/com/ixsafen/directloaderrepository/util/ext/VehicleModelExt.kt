/*
 * Splits a full vehicle record into the smaller make and model views used elsewhere in the
 * repository.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel
import com.ixsafen.directloaderrepository.model.VehicleModel

/**
 * Only the make fields are kept; the year and the model data are dropped.
 */
fun VehicleModel.toMake(): VehicleMakeModel = VehicleMakeModel(
    id = makeId,
    make = make,
    imageUrl = makeImageUrl,
)

/**
 * Keeps the vehicle-level fields and takes the image from the vehicle image, not from the make
 * image.
 */
fun VehicleModel.toSimplifiedVehicleModel(): SimplifiedVehicleModel = SimplifiedVehicleModel(
    vehicleId = vehicleId,
    model = model,
    notes = notes,
    imageUrl = vehicleImageUrl,
)
