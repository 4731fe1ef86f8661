/*
 * Room access to tools_command_tester_last_execution. Insert with REPLACE overwrites the stored
 * row that shares its primary key, and eraseAll clears the table.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterLastExecutionDbModel
import io.reactivex.rxjava3.core.Completable

@Dao
interface ToolsBleCommandTesterLastExecutionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ToolsBleCommandTesterLastExecutionDbModel): Completable

    @Query("DELETE FROM tools_command_tester_last_execution")
    fun eraseAll(): Completable
}
