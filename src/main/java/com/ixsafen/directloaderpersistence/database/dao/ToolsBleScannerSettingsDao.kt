/*
 * Room access to the single tools_ble_scanner_settings row with id '1'. Insert seeds it, the reads
 * observe it or fetch it once, and updateBleSearchFilter rewrites its four filter columns
 * together.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixsafen.directloaderpersistence.database.model.ToolsBleScannerSettingsDbModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

@Dao
interface ToolsBleScannerSettingsDao {
    /**
     * IGNORE keeps the existing row on a conflict, so a repeated insert does not reset saved
     * filters.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(model: ToolsBleScannerSettingsDbModel): Completable

    @Query("SELECT * FROM tools_ble_scanner_settings WHERE id = '1'")
    fun getObservable(): Observable<ToolsBleScannerSettingsDbModel>

    @Query("SELECT * FROM tools_ble_scanner_settings WHERE id = '1'")
    fun getMaybe(): Maybe<ToolsBleScannerSettingsDbModel?>

    /**
     * Only deviceType may be null; each call overwrites all four filter columns at once.
     */
    @Query("UPDATE tools_ble_scanner_settings SET filter_device_name = :deviceName, filter_mac_address = :macAddress, filter_device_type = :deviceType, filter_connectivity = :connectivity WHERE id = '1'")
    fun updateBleSearchFilter(
        deviceName: String,
        macAddress: String,
        deviceType: String?,
        connectivity: String
    ): Completable
}
