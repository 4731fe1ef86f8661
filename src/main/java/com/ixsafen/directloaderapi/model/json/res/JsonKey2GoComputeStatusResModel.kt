/*
 * Holds one compute job's status response, decoded from JSON by a Moshi-generated adapter;
 * nullable fields let one shape carry queue, progress, key or message replies.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only status is required, so decoding fails without it; every other field falls back to null when
 * absent.
 */
@JsonClass(generateAdapter = true)
data class JsonKey2GoComputeStatusResModel(
    @Json(name = "status") val status: String,
    @Json(name = "queue_pos") val queuePosition: Int? = null,
    @Json(name = "key") val key: String? = null,
    @Json(name = "percent") val percent: Double? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "details") val details: String? = null
)
