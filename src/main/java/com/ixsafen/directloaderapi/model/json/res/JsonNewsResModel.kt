/*
 * Holds a single decoded news item; its JSON key is headLine, unlike the headline key of the list
 * entry.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonNewsResModel(
    @Json(name = "headLine") val headline: String,
    @Json(name = "contents") val contents: String,
    @Json(name = "startDate") val startDate: String,
)
