/*
 * Declares storage for the firmware flashing settings record. It offers a live stream of the
 * record, a whole-record update and narrow updates for the selected device, vehicle year, make,
 * model and firmware, each taking nullable values.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface ToolsSystemFirmwareFlashingSettingsRepository {
    fun get(): Observable<ToolsSystemFirmwareFlashingSettingsModel>
    fun update(settings: ToolsSystemFirmwareFlashingSettingsModel): Completable
    /**
     * Name and MAC address are passed together, so both selected-device fields change in one call.
     */
    fun updateSelectedDevice(deviceName: String?, deviceMacAddress: String?): Completable
    fun updateSelectedVehicleYear(vehicleYear: Int?): Completable
    fun updateSelectedVehicleMake(vehicleMakeId: Int?, vehicleMake: String?): Completable
    fun updateSelectedVehicleModel(vehicleId: Int?, vehicleModel: String?): Completable
    fun updateSelectedFirmware(firmwareId: Int?, firmwareName: String?): Completable
}
