/*
 * Declares the firmware lookups against the remote source: listing firmware for a vehicle, reading
 * one firmware record, and downloading its data.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface VehicleFirmwareRepository {
    fun fetch(
        vehicleId: Int,
        deviceInfoModel: DeviceInfoModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryRegion: CountryRegion?
    ): Single<List<DigitalSystemVehicleFirmwareModel>>

    /**
     * In the shown implementation each list element holds the decoded bytes of one line of the
     * firmware text.
     */
    fun getFirmwareData(firmwareId: Int): Single<List<ByteArray>>

    fun fetchByFirmwareIdTemp(
        deviceInfoModel: DeviceInfoModel,
        vehicleId: Int,
        firmwareId: Int
    ): Maybe<DigitalSystemVehicleFirmwareModel>

    fun fetchByFirmwareId(firmwareId: Int): Maybe<DigitalSystemVehicleFirmwareModel>

}
