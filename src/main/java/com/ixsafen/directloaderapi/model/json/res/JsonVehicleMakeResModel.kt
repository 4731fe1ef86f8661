/*
 * Pairs a vehicle make's numeric id with its name; both keys are required when decoding.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVehicleMakeResModel(
    @Json(name = "vehicleMakeID") val vehicleMakeId: Int,
    @Json(name = "vehicleMakeName") val vehicleMakeName: String
)
