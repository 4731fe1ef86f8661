/*
 * Room entity for the user table keyed by an integer id; first and last names are nullable, and
 * every other column is required.
 */
package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserDbModel(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "first_name")
    val firstName: String?,
    @ColumnInfo(name = "last_name")
    val lastName: String?,
    val username: String,
    val email: String,
    val permissions: String,
    val countryId: Int,
    val languageId: Int
)
