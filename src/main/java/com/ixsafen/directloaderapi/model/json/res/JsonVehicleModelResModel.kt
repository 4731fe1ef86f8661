/*
 * Holds one vehicle model entry parsed from a JSON response, with the JSON key vehicleID mapped
 * onto vehicleId.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects a missing or null vehicleID, modelName or popup, while the
 * nullable fields accept absent or null values.
 */
@JsonClass(generateAdapter = true)
data class JsonVehicleModelResModel(
    @Json(name = "vehicleID")
    val vehicleId: Int,
    @Json(name = "modelName")
    val modelName: String,
    @Json(name = "notes")
    val notes: String?,
    @Json(name = "popup")
    val popup: Boolean,
    @Json(name = "hasOEMRemoteFunctionality")
    val hasOEMRemoteFunctionality: Boolean?,
    @Json(name = "filename")
    val filename: String?
)
