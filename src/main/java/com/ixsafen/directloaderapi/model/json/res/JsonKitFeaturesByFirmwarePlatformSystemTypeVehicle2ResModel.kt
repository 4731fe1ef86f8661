/*
 * Holds one feature entry from a JSON response, decoded by Moshi, with each property bound to its
 * JSON key through the Json annotation.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter at build time. If any non-nullable property, such as
 * featureIndex or isEnabled, is missing or null, parsing fails with JsonDataException. The
 * nullable fields read an absent value as null. Three names differ from their keys: intIncrement
 * reads intInc, featureId reads featureID and connectorId reads connectorID.
 */
@JsonClass(generateAdapter = true)
data class JsonKitFeaturesByFirmwarePlatformSystemTypeVehicle2ResModel(
    @Json(name = "featureIndex")
    val featureIndex: Int,
    @Json(name = "privateName")
    val privateName: String,
    @Json(name = "publicName")
    val publicName: String,
    @Json(name = "isVisible")
    val isVisible: Boolean,
    @Json(name = "intMin")
    val intMin: Int?,
    @Json(name = "intMax")
    val intMax: Int?,
    @Json(name = "intInc")
    val intIncrement: Int?,
    @Json(name = "intDefault")
    val intDefault: Int?,
    @Json(name = "intStartIndex")
    val intStartIndex: Int?,
    @Json(name = "totalOptions")
    val totalOptions: Int,
    @Json(name = "category")
    val category: String,
    @Json(name = "categoryID")
    val categoryID: Int,
    @Json(name = "verbose")
    val verbose: String?,
    @Json(name = "defaultUsed")
    val defaultUsed: String,
    @Json(name = "originalIndex")
    val originalIndex: String,
    @Json(name = "newIndex")
    val newIndex: String,
    @Json(name = "isEnabled")
    val isEnabled: Int,
    @Json(name = "optionDescription")
    val optionDescription: String?,
    @Json(name = "appliesToOutputs")
    val appliesToOutputs: Int,
    @Json(name = "writeRequired")
    val writeRequired: Boolean,
    @Json(name = "featureID")
    val featureId: Int,
    @Json(name = "supportsTamper")
    val supportsTamper: Int?,
    @Json(name = "isForcePrompt")
    val isForcePrompt: Boolean,
    @Json(name = "connectorID")
    val connectorId: Int?,
    @Json(name = "featureOrder")
    val featureOrder: Int?
)
