/*
 * Room access to device_info, where rows are read, deleted and updated by either MAC address or
 * device name. Observable reads stay subscribed and re-emit when the table changes, while Maybe
 * reads give one snapshot. The connection-date and BLE compatibility updates match on device_name
 * only.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.ixsafen.directloaderpersistence.database.model.DeviceInfoDbModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

@Dao
interface DeviceInfoDao {
    /**
     * RxJava cannot carry null, so when no row matches this emits nothing despite the nullable
     * type.
     */
    @Query("SELECT * FROM device_info WHERE device_mac_address = :deviceMacAddress")
    fun getByMacAddress(deviceMacAddress: String): Observable<DeviceInfoDbModel?>

    /**
     * If several rows share a name, Room emits only the first row returned.
     */
    @Query("SELECT * FROM device_info WHERE device_name = :deviceName")
    fun getByDeviceName(deviceName: String): Observable<DeviceInfoDbModel>

    @Query("SELECT * FROM device_info WHERE device_mac_address = :deviceMacAddress")
    fun getByMacAddressMaybe(deviceMacAddress: String): Maybe<DeviceInfoDbModel?>

    @Query("SELECT * FROM device_info WHERE device_name = :deviceName")
    fun getByDeviceNameMaybe(deviceName: String): Maybe<DeviceInfoDbModel>

    /**
     * Emits the whole table sorted by device_name, an empty list when there are no rows, and again
     * after every change.
     */
    @Query("SELECT * FROM device_info ORDER BY device_name")
    fun getAll(): Observable<List<DeviceInfoDbModel>>

    /**
     * REPLACE deletes any row whose key clashes and inserts the new one, so every column is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<DeviceInfoDbModel?>): Completable

    /**
     * Inserts the row, or updates the existing one when its primary key is already present.
     */
    @Upsert
    fun upsert(entity: DeviceInfoDbModel?): Completable

    /**
     * Matches by primary key; when no row matches, nothing changes and the Completable still
     * completes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: DeviceInfoDbModel?): Completable

    @Query("DELETE FROM device_info WHERE device_name = :deviceName")
    fun deleteByName(deviceName: String): Completable

    @Query("DELETE FROM device_info WHERE device_mac_address = :macAddress")
    fun deleteByMacAddress(macAddress: String): Completable

    @Query("DELETE FROM device_info")
    fun eraseAll(): Completable

    @Query("UPDATE device_info SET last_connected_date = :lastConnectedDate WHERE device_name = :deviceName")
    fun updateLastConnectedDate(deviceName: String, lastConnectedDate: Long?): Completable

    @Query("UPDATE device_info SET last_disconnected_date = :lastDisconnectedDate WHERE device_name = :deviceName")
    fun updateLastDisconnectedDate(
        deviceName: String,
        lastDisconnectedDate: Long?
    ): Completable

    @Query("UPDATE device_info SET should_use_ble_compatibility_mode = :value WHERE device_name = :deviceName")
    fun updateShouldUseBleCompatibilityMode(deviceName: String, value: Boolean): Completable

    @Query("UPDATE device_info SET should_test_for_ble_compatibility_mode = :value WHERE device_name = :deviceName")
    fun updateShouldTestForBleCompatibilityMode(deviceName: String, value: Boolean): Completable
}
