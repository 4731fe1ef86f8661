/*
 * Holds one vehicle year parsed from a JSON response.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails when vehicleYear is missing or null.
 */
@JsonClass(generateAdapter = true)
data class JsonVehicleYearResModel(
    @Json(name = "vehicleYear")
    val vehicleYear: Int
)
