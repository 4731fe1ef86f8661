/*
 * Maps an API vehicle make response into the domain make model, the same type that
 * VehicleModel.toMake builds.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.VehicleMakeResModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel

internal fun VehicleMakeResModel.toDomain() =
    VehicleMakeModel(
        id = id,
        make = make,
        imageUrl = imageUrl,
    )
