/*
 * Wraps the single string key data; Moshi rejects the response if it is missing or null.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFirmwareENCResModel(
    @Json(name = "data")
    val data: String
)
