/*
 * Carries a stored-procedure error read from JSON by Moshi: a nullable code, a required message
 * and a list of field names.
 */
package com.ixsafen.directloaderapi.model.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExecuteStoredProcedureErrorResModel(
    @Json(name = "code")
    val code: Int?,

    @Json(name = "message")
    val message: String,

    @Json(name = "fields")
    val fields: List<String>
)
