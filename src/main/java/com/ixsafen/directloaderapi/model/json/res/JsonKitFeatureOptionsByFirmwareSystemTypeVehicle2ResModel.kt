/*
 * Describes one feature option for a vehicle firmware system type, decoded from JSON by a
 * Moshi-generated adapter.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only optionIndex accepts null; categoryID and featureID map to categoryId and featureId, and any
 * other field being missing or null makes decoding fail.
 */
@JsonClass(generateAdapter = true)
data class JsonKitFeatureOptionsByFirmwareSystemTypeVehicle2ResModel(
    @Json(name = "featureIndex") val featureIndex: Int,
    @Json(name = "optionIndex") val optionIndex: Int?,
    @Json(name = "publicName") val publicName: String,
    @Json(name = "isDefault") val isDefault: Boolean,
    @Json(name = "categoryID") val categoryId: Int,
    @Json(name = "isVisible") val isVisible: Boolean,
    @Json(name = "featureID") val featureId: Int,
)
