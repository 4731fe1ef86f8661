/*
 * Room access to the single tools_system_firmware_flashing_settings row with id '1', which holds
 * the selected vehicle make, model, year, firmware and device. Insert with REPLACE and update both
 * write the whole row. Each updateSelected method rewrites one pair of columns, or the year alone,
 * and leaves the rest untouched. These partial updates take effect only once the row exists.
 */
package com.ixsafen.directloaderpersistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixsafen.directloaderpersistence.database.model.ToolsSystemFirmwareFlashingSettingsDbModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

@Dao
interface ToolsSystemFirmwareFlashingSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ToolsSystemFirmwareFlashingSettingsDbModel): Completable

    /**
     * Completes without a value when the row is missing, whereas get stays subscribed and emits
     * after each change.
     */
    @Query("SELECT * FROM tools_system_firmware_flashing_settings WHERE id = '1'")
    fun getMaybe(): Maybe<ToolsSystemFirmwareFlashingSettingsDbModel>

    @Query("SELECT * FROM tools_system_firmware_flashing_settings WHERE id = '1'")
    fun get(): Observable<ToolsSystemFirmwareFlashingSettingsDbModel>

    @Query("DELETE FROM tools_system_firmware_flashing_settings")
    fun eraseAll(): Completable

    /**
     * Matches the row by primary key and writes every column; if no row matches, nothing is
     * written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(model: ToolsSystemFirmwareFlashingSettingsDbModel): Completable

    /**
     * The arguments are nullable, so passing nulls clears the selected make id and name.
     */
    @Query("UPDATE tools_system_firmware_flashing_settings SET vehicle_make_id = :vehicleMakeId, vehicle_make = :vehicleMake WHERE id = '1'")
    fun updateSelectedVehicleMake(vehicleMakeId: Int?, vehicleMake: String?): Completable

    @Query("UPDATE tools_system_firmware_flashing_settings SET vehicle_id = :vehicleId, vehicle_model = :vehicleModel WHERE id = '1'")
    fun updateSelectedVehicleModel(vehicleId: Int?, vehicleModel: String?): Completable

    @Query("UPDATE tools_system_firmware_flashing_settings SET vehicle_year = :vehicleYear WHERE id = '1'")
    fun updateSelectedVehicleYear(vehicleYear: Int?): Completable

    /**
     * Writes the id and the name in one statement, so the pair is never left half-updated.
     */
    @Query("UPDATE tools_system_firmware_flashing_settings SET firmware_id = :firmwareId, firmware_name = :firmwareName WHERE id = '1'")
    fun updateSelectedFirmware(firmwareId: Int?, firmwareName: String?): Completable

    @Query("UPDATE tools_system_firmware_flashing_settings SET device_name = :deviceName, device_mac_address = :deviceMacAddress WHERE id = '1'")
    fun updateSelectedDevice(
        deviceName: String?,
        deviceMacAddress: String?
    ): Completable

}
