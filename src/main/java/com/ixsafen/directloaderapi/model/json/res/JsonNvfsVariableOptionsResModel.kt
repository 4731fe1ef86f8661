/*
 * Holds one decoded option, pairing display text with an integer value and an image URL; all three
 * are required and non-null.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonNvfsVariableOptionsResModel(
    @Json(name = "text") val text: String,
    @Json(name = "valueDecimal") val valueDecimal: Int,
    @Json(name = "imageURL") val imageUrl: String,
)
