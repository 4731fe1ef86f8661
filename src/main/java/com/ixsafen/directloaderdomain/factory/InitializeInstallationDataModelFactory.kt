/*
 * Declares how an installation model is built asynchronously from an NVFS dump, device info and
 * country region, along with string identifiers for the device families.
 */
package com.ixsafen.directloaderdomain.factory

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Single

interface InitializeInstallationDataModelFactory {

    companion object {
        const val BITWRITER = "BITWRITER"
        const val DB_FAMILY = "DB_FAMILY"
        const val DS_FAMILY = "DS_FAMILY"
        const val CM800_FAMILY = "CM800_FAMILY"
    }

    /**
     * Returns a Single, so the model is produced only when subscribed, and failures arrive as
     * errors.
     */
    fun initialize(dumpResult: NvfsDumpResponseModel, deviceInfoModel: DeviceInfoModel, countryRegion: CountryRegion):
        Single<InstallationDataModel>
}
