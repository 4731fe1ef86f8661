package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class at build time; both fields are non-null, so a missing
 * value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class JsonGuidesBrandResModel(
        // Unique identifier for brand
        @Json(name = "id")
        val id: String,
        // Name of the brand
        @Json(name = "title")
        val title: String
)
