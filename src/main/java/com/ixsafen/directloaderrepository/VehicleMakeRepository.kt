/*
 * Declares how vehicle makes for a model year are fetched for a given device.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.VehicleMakeModel

import io.reactivex.rxjava3.core.Single

interface VehicleMakeRepository {
    /**
     * countryRegion defaults to null, and the shown implementation then sends no country id.
     */
    fun fetch(
        year: Int,
        deviceInfoModel: DeviceInfoModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryRegion: CountryRegion? = null
    ): Single<List<VehicleMakeModel>>
}
