package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonGuidesNonInterfaceSearchResModel(
        // ID of the search result from the json response.
        @Json(name = "id")
        val id: Int,
        // Product of the search result from the json response.
        @Json(name = "product")
        val product: String,
        // Title of the search result from the json response.
        @Json(name = "title")
        val title: String,
        // Category of the search result from the json response.
        @Json(name = "category")
        val category: String,
        // Last modified date of the search result from the json response.
        @Json(name = "lastModifiedDate")
        val lastModifiedDate: String,
        // Check if the search result from the json response is archived.
        @Json(name = "isArchived")
        val isArchived: Boolean,
        // Downloadlink for the search result.
        @Json(name = "downloadLink")
        val downloadLink: String
)
