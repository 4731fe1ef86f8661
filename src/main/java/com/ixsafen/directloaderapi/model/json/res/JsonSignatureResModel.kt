/*
 * Decodes a response whose "data" key holds a single required string.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSignatureResModel(
    @Json(name = "data")
    val data: String
)
