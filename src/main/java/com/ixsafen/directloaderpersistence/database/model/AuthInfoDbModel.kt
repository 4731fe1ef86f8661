package com.ixsafen.directloaderpersistence.database.model

/**
 * Holds one login at a time under DEFAULT_ID; refreshToken may be null.
 */
internal data class AuthInfoDbModel(
    val id: String = DEFAULT_ID,
    val accessToken: String,
    val refreshToken: String?,
    val expiration: Long,
    val username: String,
    val password: String,
){
    companion object {
        const val DEFAULT_ID = "1"
    }
}
