/*
 * Describes a vehicle decoded from a VIN lookup response, with its id, year, make, model and trim.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The make id is read from lowercase "vehiclemakeid", unlike "vehicleMakeID" in the other vehicle
 * models; only notes and the OEM flag may be absent.
 */
@JsonClass(generateAdapter = true)
data class JsonVehicleByVinResModel(
    @Json(name = "vehicleID") val vehicleId: Int,
    @Json(name = "vehicleYear") val vehicleYear: Int,
    @Json(name = "vehicleMakeName") val vehicleMake: String,
    @Json(name = "vehicleModel") val vehicleModel: String,
    @Json(name = "trimName") val trimName: String,
    @Json(name = "notes") val notes: String?,
    @Json(name = "hasOEMRemoteFunctionality") val hasOemRemoteFunctionality: Boolean?,
    @Json(name = "vehiclemakeid") val vehicleMakeId: Int
)
