/*
 * Fetches vehicle makes from the injected API, converting the device info to its API form and each
 * returned make to a domain model.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.util.ext.toApi
import com.ixsafen.directloaderrepository.util.ext.api.toDomain

class VehicleMakeRepositoryImpl(
    private val directloaderApi: IDirectLoaderApi
) : VehicleMakeRepository {

    /**
     * A null countryRegion becomes a null countryId through the safe call; otherwise the region's
     * code is sent.
     */
    override fun fetch(
        year: Int,
        deviceInfoModel: DeviceInfoModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryRegion: CountryRegion?
    ) = directloaderApi.vehicleMakeList(
        year = year,
        deviceInfoModel = deviceInfoModel.toApi(),
        includeDigital = includeDigital,
        includeAnalog = includeAnalog,
        countryId = countryRegion?.code
    ).map { it.map { x -> x.toDomain() } }

}
