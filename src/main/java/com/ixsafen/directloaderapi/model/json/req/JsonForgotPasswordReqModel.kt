package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Not a JsonRequestBase subclass: the forgot password body carries only the email address.
 */
@JsonClass(generateAdapter = true)
data class JsonForgotPasswordReqModel(
    @Json(name = "email")
    val email: String
)
