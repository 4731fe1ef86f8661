/*
 * Declares how to list the vehicle years available for a device, filtered by the digital and
 * analog flags and an optional country region.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel

import io.reactivex.rxjava3.core.Single

interface VehicleYearRepository {
    /**
     * countryRegion defaults to null, so callers may leave it out.
     */
    fun fetch(
        deviceInfoModel: DeviceInfoModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryRegion: CountryRegion? = null
    ): Single<List<Int>>
}
