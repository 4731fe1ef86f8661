/*
 * Room access to digital_system_flashing_result: upsert saves results, getAllPendingSync selects
 * unsynced rows below a retry cap, and updateSyncDate stamps one row by id.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.ixsafen.directloaderpersistence.database.model.DigitalSystemFlashingResultDbModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

@Dao
interface DigitalSystemFlashingResultDao {
    @Upsert
    fun upsert(model: DigitalSystemFlashingResultDbModel): Completable

    @Query("SELECT * FROM digital_system_flashing_result")
    fun getAll(): Observable<List<DigitalSystemFlashingResultDbModel>>

    @Query("DELETE FROM digital_system_flashing_result")
    fun eraseAll(): Completable

    @Query("SELECT * FROM digital_system_flashing_result WHERE sync_date IS NULL AND sync_retries < :maxSyncRetries")
    fun getAllPendingSync(maxSyncRetries: Int): Observable<List<DigitalSystemFlashingResultDbModel>>

    /**
     * With maxSyncRetries 3, a row at sync_retries 0 becomes 1 and gains a sync_date, so it leaves
     * the pending list.
     */
    @Query("UPDATE digital_system_flashing_result SET sync_date = :syncDate, sync_retries = sync_retries + 1 WHERE id = :id")
    fun updateSyncDate(id: String, syncDate: Long): Completable
}
