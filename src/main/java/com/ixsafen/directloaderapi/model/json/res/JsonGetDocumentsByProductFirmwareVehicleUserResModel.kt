/*
 * Maps one JSON entry; only documentID may be absent or null, and a missing orderNumber fails
 * parsing.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property documentTypeDescription reads the key spelled documentTypeDesciption, so the JSON
 * must use that exact spelling.
 */
@JsonClass(generateAdapter = true)
data class JsonGetDocumentsByProductFirmwareVehicleUserResModel(
    @Json(name = "documentID")
    val documentId: String?,
    @Json(name = "documentDescription")
    val documentDescription: String,
    @Json(name = "documentTypeDesciption")
    val documentTypeDescription: String,
    @Json(name = "documentLink")
    val documentLink: String,
    @Json(name = "orderNumber")
    val orderNumber: Int
)
