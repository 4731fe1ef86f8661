/*
 * Room access to tools_ble_command_tester_settings, where rows are read and changed by
 * device_type. Insert stores a row and replaces any row whose primary key clashes. The Observable
 * read follows later changes, while the Maybe read returns one snapshot.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixsafen.directloaderpersistence.database.model.ToolsBleCommandTesterSettingsDbModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

@Dao
interface ToolsBleCommandTesterSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ToolsBleCommandTesterSettingsDbModel): Completable

    /**
     * Re-emits after table changes; emits nothing while no row has the given device type.
     */
    @Query("SELECT * FROM tools_ble_command_tester_settings WHERE device_type = :deviceType")
    fun get(deviceType: String): Observable<ToolsBleCommandTesterSettingsDbModel>

    @Query("SELECT * FROM tools_ble_command_tester_settings WHERE device_type = :deviceType")
    fun getMaybe(deviceType: String): Maybe<ToolsBleCommandTesterSettingsDbModel>

    /**
     * Changes only an existing row for the device type; if there is none, nothing is written.
     */
    @Query("UPDATE tools_ble_command_tester_settings SET device_name = :deviceName, device_mac_address = :deviceMacAddress WHERE device_type = :deviceType")
    fun updateSelectedDevice(
        deviceType: String,
        deviceName: String,
        deviceMacAddress: String
    ): Completable

    @Query("DELETE FROM tools_ble_command_tester_settings")
    fun eraseAll(): Completable
}
