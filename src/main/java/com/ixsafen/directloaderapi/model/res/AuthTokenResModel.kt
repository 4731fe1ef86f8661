/*
 * Holds an access token, an optional refresh token and an expiration value.
 */
package com.ixsafen.directloaderapi.model.res

data class AuthTokenResModel(
    val accessToken: String,
    val refreshToken: String?,
    val expiration: Long
)
