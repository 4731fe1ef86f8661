/*
 * Describes a vehicle looked up by id, decoded by Moshi with JSON keys such as "vehicleMakeID"
 * mapped to Kotlin property names.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only notes and hasOEMRemoteFunctionality may be missing or null; every other field is required
 * when decoding.
 */
@JsonClass(generateAdapter = true)
data class JsonVehicleByIdResModel(
    @Json(name = "vehicleYear")
    val vehicleYear: Int,
    @Json(name = "vehicleMakeID")
    val vehicleMakeId: Int,
    @Json(name = "makeImageFullURL")
    val makeImageFullUrl: String,
    @Json(name = "vehicleImageFullURL")
    val vehicleImageFullUrl: String,
    @Json(name = "vehicleMakeName")
    val vehicleMakeName: String,
    @Json(name = "vehicleModel")
    val vehicleModel: String,
    @Json(name = "notes")
    val notes: String?,
    @Json(name = "hasOEMRemoteFunctionality")
    val hasOEMRemoteFunctionality: Boolean?,
)
