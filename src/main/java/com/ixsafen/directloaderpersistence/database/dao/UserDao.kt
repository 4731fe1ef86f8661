/*
 * Room access to the user table. Insert with REPLACE stores a user, update and the targeted
 * updates change a row by id, and get and getMaybe read the first row.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixsafen.directloaderpersistence.database.model.UserDbModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

@Dao
interface UserDao {
    @Query("DELETE FROM user WHERE id = 1")
    fun eraseAll(): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserDbModel): Completable

    @Update
    fun update(user: UserDbModel): Completable

    /**
     * Nullable names let a caller clear either field; an id with no row changes nothing.
     */
    @Query("UPDATE user SET first_name = :firstName, last_name = :lastName WHERE id = :id")
    fun updateUserInfo(id: Int, firstName: String?, lastName: String?): Completable

    @Query("UPDATE user SET countryId = :countryRegionCode WHERE id = :id")
    fun updateCountryRegion(id: Int, countryRegionCode: Int): Completable

    /**
     * LIMIT 1 returns whichever row SQLite yields first; the Observable re-emits after changes to
     * the user table.
     */
    @Query("SELECT * FROM user LIMIT 1")
    fun get(): Observable<UserDbModel>

    @Query("SELECT * FROM user LIMIT 1")
    fun getMaybe(): Maybe<UserDbModel>
}
