/*
 * Holds login credentials and tokens with an Instant expiry; only refreshToken may be null.
 */
package com.ixsafen.directloaderrepository.model

import java.time.Instant

data class AuthInfoModel(
    val expiration: Instant,
    val accessToken: String,
    val refreshToken: String?,
    val username: String,
    val password: String
)
