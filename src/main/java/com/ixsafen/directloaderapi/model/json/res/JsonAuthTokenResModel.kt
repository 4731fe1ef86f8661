/*
 * Holds an access token, an optional refresh token and an expiration number, read from JSON by a
 * Moshi-generated adapter.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAuthTokenResModel(
    @Json(name = "accessToken")
    val accessToken: String,
    @Json(name = "refreshToken")
    val refreshToken: String?,
    @Json(name = "expiration")
    val expiration: Long
)
