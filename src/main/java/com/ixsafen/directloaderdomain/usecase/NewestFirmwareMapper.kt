/*
 * Sets the device's current BLE firmware version from the general info. When a newer product
 * firmware exists, it also records that firmware's version and URL. It returns the dump unchanged,
 * paired with the updated device info.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.ProductFirmwareModel
import com.ixsafen.voxxblesdk.digital.model.GeneralInfoResponseModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.functions.Function

internal class NewestFirmwareMapper(private val generalInfo: GeneralInfoResponseModel, private val deviceInfoModel: DeviceInfoModel, private val dump: NvfsDumpResponseModel) : Function<List<ProductFirmwareModel>, Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
    override fun apply(firmwares: List<ProductFirmwareModel>): Pair<NvfsDumpResponseModel, DeviceInfoModel> {
        // A missing, non-numeric or non-positive software version becomes 0 and is stored as null,
        // and then no comparison is made.
        val bleFirmwareVersion = generalInfo.softwareVersion?.toIntOrNull() ?: 0
        deviceInfoModel.bleFirmwareVersion =
            if (bleFirmwareVersion <= 0)
                null
            else
                bleFirmwareVersion
        // Called before any comparison, so when the list is empty or the version is 0, this call
        // is the only one that touches the new-firmware fields.
        deviceInfoModel.clearNewBleFirmwareData()

        if (bleFirmwareVersion > 0 && firmwares.isNotEmpty()) {
            // Compares versions as numbers, a non-numeric version counting as 0.
            val newest = firmwares.fold(firmwares.first()) { acc, firmware ->
                if ((acc.version.toIntOrNull() ?: 0) < (firmware.version.toIntOrNull() ?: 0)) firmware else acc
            }
            val newestVersion = newest.version.toIntOrNull() ?: 0

            // Example: the device is at 12 and the newest listed firmware is 15, so the new
            // version becomes 15 with its URL. A newest of 12 or 10 sets both fields to null.
            if (newestVersion <= bleFirmwareVersion) {
                deviceInfoModel.bleNewFirmwareVersion = null
                deviceInfoModel.bleNewFirmwareVersionUrl = null
            } else {
                deviceInfoModel.bleNewFirmwareVersion = newest.version.toIntOrNull()
                deviceInfoModel.bleNewFirmwareVersionUrl = newest.url
            }
        }
        return Pair(dump, deviceInfoModel)
    }
}
