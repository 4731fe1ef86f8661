/*
 * Room entity for saved login data, keyed by DEFAULT_ID so one row holds the access token,
 * optional refresh token, expiration, username and password.
 */
package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "auth_info")
data class AuthInfoDbModel(
    @PrimaryKey
    val id: String = DEFAULT_ID,
    @ColumnInfo(name = "access_token")
    val accessToken: String,
    @ColumnInfo(name = "refresh_token")
    val refreshToken: String?,
    val expiration: Long,
    val username: String,
    val password: String,
){
    companion object {
        const val DEFAULT_ID = "1"
    }
}
