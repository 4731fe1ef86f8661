package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property jobId is read from the short JSON key "jid"; status and jid must be present
 * even on error responses, or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class JsonKey2GoComputeResModel(
        // Status of the request
        @Json(name = "status")
        val status: String,
        // ID of the computation job
        @Json(name = "jid")
        val jobId: String,
        // Message of the response. It only has a value if the status of the response shows an error
        @Json(name = "message")
        val message: String?,
        // Details of the response. It only has a value if the status of the response shows an error
        @Json(name = "details")
        val details: String?
)
