/*
 * Room DAO interface that declares no queries or writes.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao

@Dao
interface DirectLoaderSettingsDao {
}
