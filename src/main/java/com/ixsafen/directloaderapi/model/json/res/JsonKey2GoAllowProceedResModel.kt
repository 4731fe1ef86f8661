package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only message and details are nullable, so success responses may omit them, but status must
 * always be present.
 */
@JsonClass(generateAdapter = true)
data class JsonKey2GoAllowProceedResModel(
        // Status of request
        @Json(name = "status")
        val status: String,
        // Message of the response. It only has a value if the status of the response shows an error
        @Json(name = "message")
        val message: String?,
        // Details of the response. It only has a value if the status of the response shows an error
        @Json(name = "details")
        val details: String?
)
