package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the ComputedKey reply; the key is required, so a reply without it fails parsing.
 */
@JsonClass(generateAdapter = true)
data class JsonKey2GoComputedKeyResModel(
    @Json(name = "key") val key: String,
)
