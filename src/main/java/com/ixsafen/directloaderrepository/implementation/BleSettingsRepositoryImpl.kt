/*
 * Exposes BLE compatibility settings stored on device-info records, turning DeviceInfoRepository
 * records into BleSettingsModel values. A full update reads the current record, copies it with the
 * two compatibility flags replaced and upserts it. Single-flag updates go straight to dedicated
 * repository calls.
 */
package com.ixsafen.directloaderrepository.implementation

import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.util.ext.toBleSettingsModel
import com.ixsafen.voxxblesdk.digital.installer.model.BleSettingsModel
import com.ixsafen.voxxblesdk.digital.installer.repository.BleSettingsRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class BleSettingsRepositoryImpl(
    private val deviceInfoRepository: DeviceInfoRepository
) : BleSettingsRepository {

    override fun get(
        deviceName: String,
        deviceMacAddress: String
    ): Observable<BleSettingsModel> {
        // Each device record the repository emits is mapped to a settings model.
        return deviceInfoRepository.getByDeviceName(deviceName, deviceMacAddress)
            .map { it.toBleSettingsModel() }
    }

    override fun update(model: BleSettingsModel): Completable {
        // Only the first matching record is used. If the lookup completes without emitting,
        // firstOrError fails with NoSuchElementException and nothing is written. copy keeps every
        // other field of the stored record.
        return deviceInfoRepository.getByDeviceName(model.deviceName, "")
            .firstOrError()
            .flatMapCompletable { existingDevice ->
                deviceInfoRepository.upsert(
                    existingDevice.copy(
                        shouldUseBleCompatibilityMode = model.shouldUseBleCompatibilityMode,
                        shouldTestForBleCompatibilityMode = model.shouldTestForBleCompatibilityMode
                    )
                )
            }
    }

    /**
     * Delegates directly with no read-modify-write, so only this flag changes.
     */
    override fun updateShouldUseBleCompatibilityMode(deviceName: String, value: Boolean): Completable {
        return deviceInfoRepository.updateShouldUseBleCompatibilityMode(deviceName, value)
    }

    override fun updateShouldTestForBleCompatibilityMode(deviceName: String, value: Boolean): Completable {
        return deviceInfoRepository.updateShouldTestForBleCompatibilityMode(deviceName, value)
    }

}
