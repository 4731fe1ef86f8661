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

/**
 * Every update below is unscoped and so assumes one settings row.
 */
@Dao
interface ToolsSystemFirmwareFlashingSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: ToolsSystemFirmwareFlashingSettingsDbModel): Completable

    @Query("SELECT * FROM tools_system_firmware_flashing_settings")
    fun getMaybe(): Maybe<ToolsSystemFirmwareFlashingSettingsDbModel?>

    @Query("SELECT * FROM tools_system_firmware_flashing_settings")
    fun get(): Observable<ToolsSystemFirmwareFlashingSettingsDbModel?>

    @Query("DELETE FROM tools_system_firmware_flashing_settings")
    fun eraseAll(): Completable

    @Update
    fun update(model: ToolsSystemFirmwareFlashingSettingsDbModel): Completable

    /**
     * Name and id are set together so the stored make stays consistent.
     */
    @Query("UPDATE tools_system_firmware_flashing_settings SET selected_vehicle_make = :vehicleMake, selected_vehicle_make_id = :vehicleMakeId")
    fun updateSelectedVehicleMake(vehicleMakeId: Int?, vehicleMake: String): Completable

    /**
     * Null ids are allowed and stored as SQL NULL.
     */
    @Query("UPDATE tools_system_firmware_flashing_settings SET selected_vehicle_model = :vehicleModel, selected_vehicle_id = :vehicleId")
    fun updateSelectedVehicleModel(vehicleId: Int?, vehicleModel: String): Completable

    /**
     * A null year clears the stored selection.
     */
    @Query("UPDATE tools_system_firmware_flashing_settings SET selected_vehicle_year = :vehicleYear")
    fun updateSelectedVehicleYear(vehicleYear: Int?): Completable

    @Query("UPDATE tools_system_firmware_flashing_settings SET selected_firmware = :firmwareName, selected_firmware_id = :firmwareId")
    fun updateSelectedFirmware(firmwareId: Int?, firmwareName: String): Completable

    @Query("UPDATE tools_system_firmware_flashing_settings SET selected_dl_name = :deviceName, selected_dl_mac_address = :deviceMacAddress")
    fun updateSelectedDevice(
        deviceName: String,
        deviceMacAddress: String
    ): Completable

}
