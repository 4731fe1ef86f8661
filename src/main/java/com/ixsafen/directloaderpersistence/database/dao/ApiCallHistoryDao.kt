/*
 * Room data access for the api_call_history table: batch inserts that overwrite rows sharing a
 * primary key, a full wipe, and a newest-first paging source.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixsafen.directloaderpersistence.database.model.ApiCallHistoryDbModel
import io.reactivex.rxjava3.core.Completable

@Dao
interface ApiCallHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(models: List<ApiCallHistoryDbModel>): Completable

    @Query("DELETE FROM api_call_history")
    fun eraseAll(): Completable

    /**
     * Room invalidates this PagingSource whenever the table changes, so the pager reloads from the
     * database.
     */
    @Query("SELECT * FROM api_call_history ORDER BY date DESC")
    fun getAllPaged(): PagingSource<Int, ApiCallHistoryDbModel>
}
