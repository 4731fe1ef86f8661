/*
 * Holds one product record decoded from a JSON response. Each @Json name maps a JSON key onto a
 * differently cased property, so "productID" fills productId and "showxpresskitus" fills
 * showXpressKitUS. The class has no logic and is only read after decoding.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter needs every non-null property, such as the names, IDs, sku, upc and
 * platformId, to be present and non-null, and throws a JsonDataException otherwise. The Int? and
 * Boolean? properties become null when their key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class JsonProductByPlatformKitBrandSystemTypeUPCResModel(
    @Json(name = "productName")
    val productName: String,
    @Json(name = "productID")
    val productId: Int,
    @Json(name = "productLineGroupName")
    val productLineGroupName: String,
    @Json(name = "productLineGroupID")
    val productLineGroupId: Int,
    @Json(name = "productImageLarge")
    val productImageLarge: String,
    @Json(name = "productTitle")
    val productTitle: String,
    @Json(name = "produceTagLine")
    val produceTagLine: String,
    @Json(name = "productShortDescription")
    val productShortDescription: String,
    @Json(name = "sku")
    val sku: String,
    @Json(name = "upc")
    val upc: String,
    @Json(name = "hasModuleHistory")
    val hasModuleHistory: Int?,
    @Json(name = "showxpresskitus")
    val showXpressKitUS: Boolean?,
    @Json(name = "showxpresskitca")
    val showXpressKitCA: Boolean?,
    @Json(name = "showxpresskiteu")
    val showXpressKitEU: Boolean?,
    @Json(name = "showxpresskitasia")
    val showXpressKitAsia: Boolean?,
    @Json(name = "showmexico")
    val showMexico: Boolean?,
    @Json(name = "platformID")
    val platformId: Int,
    @Json(name = "supportsSignatures")
    val supportsSignatures: Boolean?,
    @Json(name = "supportsRemoteSelection")
    val supportsRemoteSelection: Boolean?,
    @Json(name = "supportsIIDSystemType")
    val supportsIIDSystemType: Boolean?,
    @Json(name = "supportsTemperatureSensor")
    val supportsTemperatureSensor: Boolean?,
    @Json(name = "supportsNVFS")
    val supportsNVFS: Boolean?,
)
