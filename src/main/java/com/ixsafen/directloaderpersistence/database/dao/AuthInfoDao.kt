/*
 * Room access to auth_info: a single insert, a read of the first row, a password update that
 * applies to every row, and a full delete.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixsafen.directloaderpersistence.database.model.AuthInfoDbModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

@Dao
interface AuthInfoDao {
    /**
     * Without a conflict strategy, Room aborts on a primary key clash and the Completable ends
     * with an error.
     */
    @Insert
    fun insert(authInfo: AuthInfoDbModel): Completable

    @Query("SELECT * FROM auth_info LIMIT 1")
    fun getMaybe(): Maybe<AuthInfoDbModel>

    @Query("UPDATE auth_info SET password = :password")
    fun updatePassword(password: String): Completable

    @Query("DELETE FROM auth_info")
    fun eraseAll(): Completable
}
