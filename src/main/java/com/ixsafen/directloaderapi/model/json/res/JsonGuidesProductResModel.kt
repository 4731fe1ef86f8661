/*
 * Holds one product entry decoded by Moshi's generated adapter, mapping the JSON key isUpgradeable
 * onto the differently spelled property isUpgradable.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or defaulted, so the generated adapter throws if any key is missing or
 * null.
 */
@JsonClass(generateAdapter = true)
data class JsonGuidesProductResModel(
        // Product Id
        @Json(name = "productId")
        val productId: Int,
        // Stock keeping unit
        @Json(name = "sku")
        val sku: String,
        // Is Upgradeable
        @Json(name = "isUpgradeable")
        val isUpgradable: Boolean
)
