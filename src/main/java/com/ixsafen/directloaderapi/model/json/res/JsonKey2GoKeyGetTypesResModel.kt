/*
 * Describes one key type returned by the server, decoded from JSON by a Moshi-generated adapter.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null with no default, so the generated adapter fails decoding when any of
 * these five names is missing or null.
 */
@JsonClass(generateAdapter = true)
data class JsonKey2GoKeyGetTypesResModel(
    @Json(name = "keyTypeId") val keyTypeId: Int,
    @Json(name = "description") val description: String,
    @Json(name = "nvfsLogName") val nvfsLogName: String,
    @Json(name = "nvfsIskName") val nvfsIskName: String,
    @Json(name = "expectedComputeSecondsTimeout") val expectedComputeSecondsTimeout: Int,
)
