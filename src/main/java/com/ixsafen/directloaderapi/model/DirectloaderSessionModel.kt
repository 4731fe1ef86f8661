package com.ixsafen.directloaderapi.model

import java.time.Instant

/**
 * Fields are var, so a refreshed token and expiry can be written in place on the same session.
 */
data class DirectloaderSessionModel(
    // Access token of the session
    var accessToken: String,

    // Expiration time of the token
    var expiration: Instant
)
