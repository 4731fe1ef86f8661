/*
 * Maps a JSON object of six string keys: version, state and url are required, while sig,
 * releaseNotes and tr may be absent or null.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFirmwarePackageResModel(
    @Json(name = "version")
    val version: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "sig")
    val sig: String?,
    @Json(name = "releaseNotes")
    val releaseNotes: String?,
    @Json(name = "tr")
    val tr: String?
)
