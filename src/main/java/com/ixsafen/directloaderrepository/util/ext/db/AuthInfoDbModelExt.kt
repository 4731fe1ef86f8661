/*
 * Converts stored authentication data into its domain model.
 */
package com.ixsafen.directloaderrepository.util.ext.db

import com.ixsafen.directloaderpersistence.database.model.AuthInfoDbModel
import com.ixsafen.directloaderrepository.model.AuthInfoModel
import java.time.Instant

/**
 * expiration is stored as epoch milliseconds and becomes an Instant. Tokens and credentials are
 * copied unchanged.
 */
fun AuthInfoDbModel.toDomain() = AuthInfoModel(
    expiration = Instant.ofEpochMilli(expiration),
    accessToken = accessToken,
    refreshToken = refreshToken,
    username = username,
    password = password
)
