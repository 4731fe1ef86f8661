package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import com.ixsafen.directloaderrepository.util.ext.toApi

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

internal class VehicleModelRepositoryImpl(private val directloaderApi: IDirectLoaderApi) :
    VehicleModelRepository {

    override fun fetch(
        year: Int,
        makeId: Int,
        deviceInfoModel: DeviceInfoModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryRegion: CountryRegion?,
    ): Single<List<SimplifiedVehicleModel>> {
        // When countryRegion is null, countryId is passed to the API as null.
        return directloaderApi.vehicleModelList(
            year = year,
            makeId = makeId,
            includeDigital = includeDigital,
            includeAnalog = includeAnalog,
            deviceInfoModel = deviceInfoModel.toApi(),
            countryId = countryRegion?.code,
        ).map { list ->
            list.map { it.toDomain() }
        }
    }

    override fun fetch(
        vehicleId: Int,
        deviceInfoModel: DeviceInfoModel
    ): Maybe<VehicleModel> {
        // getVehicle returns a Maybe. If it completes empty, map is skipped and the caller gets an
        // empty Maybe, not an error.
        return directloaderApi.getVehicle(
            vehicleId = vehicleId,
            deviceInfoModel = deviceInfoModel.toApi()
        ).map { it.toDomain() }
    }

    override fun fetch(vin: String): Single<List<VehicleModel>> {
        // Each VIN match is mapped on its own, and an empty list stays empty.
        return directloaderApi.getVehicleByVin(vin).map { list ->
            list.map { it.toDomain() }
        }
    }
}
