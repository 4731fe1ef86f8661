/*
 * Maps a JSON error through Moshi; unlike the default error model, internalCode is required, not
 * nullable.
 */
package com.ixsafen.directloaderapi.model.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonErrorModel(
    @Json(name = "internalCode")
    val internalCode: Int,
    
    @Json(name = "message")
    val message: String
)
