/*
 * Stores the firmware flashing settings as one record in DirectLoaderDatabase, reached through
 * toolsSystemFirmwareFlashingSettingsDal. get passes a one-shot read, a live read and a
 * default-row insert to RxUtil.getWithMaybeAndObservable, then converts results to the domain
 * model. Every other method forwards to a single Dal call and returns its Completable
 * unsubscribed.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderpersistence.database.DirectLoaderDatabase
import com.ixsafen.directloaderpersistence.database.model.ToolsSystemFirmwareFlashingSettingsDbModel
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel
import com.ixsafen.directloaderrepository.util.ext.toDbModel
import com.ixsafen.directloaderrepository.util.ext.db.toDomain
import com.ixsafen.voxxcore.util.RxUtil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class ToolsSystemFirmwareFlashingSettingsRepositoryImpl(
    private val database: DirectLoaderDatabase
): ToolsSystemFirmwareFlashingSettingsRepository {

    /**
     * Writes the whole settings model, converted with toDbModel, in one Dal update.
     */
    override fun update(settings: ToolsSystemFirmwareFlashingSettingsModel): Completable {
        return database.toolsSystemFirmwareFlashingSettingsDal().update(settings.toDbModel())
    }

    override fun get(): Observable<ToolsSystemFirmwareFlashingSettingsModel> {
        return RxUtil.getWithMaybeAndObservable(
            maybe = database.toolsSystemFirmwareFlashingSettingsDal().getMaybe(),
            observable = database.toolsSystemFirmwareFlashingSettingsDal().get()
        ) {
            // Unlike the command tester settings, this default row takes no key, matching Dal
            // reads that take no arguments.
            database.toolsSystemFirmwareFlashingSettingsDal().insert(
                ToolsSystemFirmwareFlashingSettingsDbModel.default()
            )
        }.map {
            // Conversion is applied once to the helper's output, so both reads hand database
            // models to the helper.
            it.toDomain()
        }
    }

    /**
     * Unlike saveDevice in the command tester repository, these narrow updates do not read the
     * settings first; null arguments are passed to the Dal unchanged.
     */
    override fun updateSelectedDevice(deviceName: String?, deviceMacAddress: String?): Completable {
        return database.toolsSystemFirmwareFlashingSettingsDal().updateSelectedDevice(
            deviceName = deviceName,
            deviceMacAddress = deviceMacAddress
        )
    }

    override fun updateSelectedVehicleYear(vehicleYear: Int?): Completable {
        return database.toolsSystemFirmwareFlashingSettingsDal().updateSelectedVehicleYear(
            vehicleYear = vehicleYear
        )
    }

    /**
     * Id and display name travel together, so the stored make id and name are set in one call.
     */
    override fun updateSelectedVehicleMake(vehicleMakeId: Int?, vehicleMake: String?): Completable {
        return database.toolsSystemFirmwareFlashingSettingsDal().updateSelectedVehicleMake(
            vehicleMakeId = vehicleMakeId,
            vehicleMake = vehicleMake
        )
    }

    override fun updateSelectedVehicleModel(vehicleId: Int?, vehicleModel: String?): Completable {
        return database.toolsSystemFirmwareFlashingSettingsDal().updateSelectedVehicleModel(
            vehicleId = vehicleId,
            vehicleModel = vehicleModel
        )
    }

    override fun updateSelectedFirmware(firmwareId: Int?, firmwareName: String?): Completable {
        return database.toolsSystemFirmwareFlashingSettingsDal().updateSelectedFirmware(
            firmwareId = firmwareId,
            firmwareName = firmwareName
        )
    }

}
