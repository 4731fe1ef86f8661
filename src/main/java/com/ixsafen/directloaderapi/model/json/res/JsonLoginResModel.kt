/*
 * Holds the decoded login response: the user's identity, a nested auth token object and a list of
 * permission strings.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Decoding throws if any field other than firstName or lastName is missing or null.
 */
@JsonClass(generateAdapter = true)
data class JsonLoginResModel(
    @Json(name = "id") val id: String,
    @Json(name = "userId") val userId: Int,
    @Json(name = "email") val email: String,
    @Json(name = "username") val username: String,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "authToken") val authToken: JsonAuthTokenResModel,
    @Json(name = "permissions") val permissions: List<String>,
)
