/*
 * Holds one decoded news list entry, keyed by a Long id, with its start date left as a string.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonNewsListResModel(
    @Json(name = "newsID") val newsId: Long,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "headline") val headline: String,
    @Json(name = "contents") val contents: String,
)
