package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each field is non-null, so a result lacking any of them makes Moshi reject the whole response.
 */
@JsonClass(generateAdapter = true)
data class JsonGuidesInterfaceSearchResModel(
        // Document ID
        @Json(name = "documentId")
        val documentId: Int,
        // Document description
        @Json(name = "documentDescription")
        val documentDescription: String,
        // Document type description
        @Json(name = "documentTypeDescription")
        val documentTypeDescription: String,
        // Url to file for download
        @Json(name = "downloadLink")
        val downloadLink: String,
        // Version of the document
        @Json(name = "version")
        val version: String
)
