/*
 * Room access to the app_settings table, used as a single row whose id is '1'. Reads and column
 * updates all target that row, while insert with REPLACE creates it or overwrites it whole. The
 * single-column updates are plain UPDATE statements, so they change nothing until that row has
 * been inserted.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixsafen.directloaderpersistence.database.model.AppSettingsDbModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

@Dao
interface AppSettingsDao {
    @Query("DELETE FROM app_settings")
    fun eraseAll(): Completable

    /**
     * Observable re-emits after each change to app_settings; Room emits nothing while the row with
     * id '1' is missing.
     */
    @Query("SELECT * FROM app_settings WHERE id = '1'")
    @Transaction
    fun getObservable(): Observable<AppSettingsDbModel>

    /**
     * Emits the row once, or completes without a value when it is missing.
     */
    @Query("SELECT * FROM app_settings WHERE id = '1'")
    @Transaction
    fun getMaybe(): Maybe<AppSettingsDbModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: AppSettingsDbModel): Completable

    @Update
    fun update(model: AppSettingsDbModel): Completable

    @Query("UPDATE app_settings SET distance_unit = :unitType WHERE id = '1'")
    fun updateDistanceUnit(unitType: String): Completable

    @Query("UPDATE app_settings SET temperature_unit = :unitType WHERE id = '1'")
    fun updateTemperatureUnit(unitType: String): Completable

    @Query("UPDATE app_settings SET tire_pressure_unit = :unitType WHERE id = '1'")
    fun updateTirePressureUnit(unitType: String): Completable

    /**
     * Both arguments are nullable, so passing nulls clears the selected DirectLoader name and MAC
     * address together.
     */
    @Query("UPDATE app_settings SET selected_directloader_name = :name, selected_directloader_mac_address = :macAddress WHERE id = '1'")
    fun updateSelectedDirectLoader(name: String?, macAddress: String?): Completable

    @Query("UPDATE app_settings SET sensor_scanner_duration = :duration WHERE id = '1'")
    fun updateSensorScannerDuration(duration: Int): Completable
}
