/*
 * Loads the vehicle year list from IDirectLoaderApi. Unlike the model and solutions repositories,
 * it does no domain mapping and returns the API's List<Int> as is.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.util.ext.toApi

import io.reactivex.rxjava3.core.Single

internal class VehicleYearRepositoryImpl(private val directloaderApi: IDirectLoaderApi) :
    VehicleYearRepository {

    override fun fetch(
        deviceInfoModel: DeviceInfoModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryRegion: CountryRegion?,
    ): Single<List<Int>> {
        // An override cannot redeclare a default, so the interface's null default for
        // countryRegion still applies here, and it becomes a null countryId.
        return directloaderApi.vehicleYearList(
            deviceInfoModel = deviceInfoModel.toApi(),
            includeDigital = includeDigital,
            includeAnalog = includeAnalog,
            countryId = countryRegion?.code
        )
    }
}
