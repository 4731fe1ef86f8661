/*
 * Describes one remote as decoded from a JSON response, with its JSON keys renamed to Kotlin
 * properties.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only picture may be absent or null; any other missing key makes the generated adapter fail.
 */
@JsonClass(generateAdapter = true)
data class JsonRemotesResModel(
    @Json(name = "rfid")
    val rfId: Int,
    @Json(name = "rfName")
    val rfName: String,
    @Json(name = "picture")
    val picture: String?,
    @Json(name = "valID")
    val valId: Int,
    @Json(name = "hasDisplayScreen")
    val hasDisplayScreen: Boolean,
    @Json(name = "state")
    val state: Int,
)
