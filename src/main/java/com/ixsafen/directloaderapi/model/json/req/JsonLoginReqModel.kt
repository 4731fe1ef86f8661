/*
 * Login request body with credentials, application identity and locale ids. Unlike the other
 * request models here, it does not extend JsonRequestBase, so it adds no storedProcedureName key.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLoginReqModel (
    @Json(name = "username")
    val username: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "applicationId")
    val applicationId: Int,
    @Json(name = "applicationVersion")
    val applicationVersion: String,
    @Json(name = "countryRegion")
    val countryRegion: Int,
    @Json(name = "languageId")
    val languageId: Int
)
