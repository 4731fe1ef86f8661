/*
 * Body for a password change; the old password is sent under the key currentPassword.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonUpdatePasswordReqModel(
    @Json(name = "newPassword")
    val newPassword: String,
    @Json(name = "currentPassword")
    val oldPassword: String
)
