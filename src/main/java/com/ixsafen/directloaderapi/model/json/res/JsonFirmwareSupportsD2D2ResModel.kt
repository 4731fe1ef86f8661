/*
 * Reads the single isSupported boolean; being internal, it is visible only within this module.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class JsonFirmwareSupportsD2D2ResModel(
    @Json(name = "isSupported")
    val isSupported: Boolean
)
