package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderrepository.model.VehicleSolutionsSearchModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain

import io.reactivex.rxjava3.core.Single

internal class VehicleSolutionsRepositoryImpl(private val directLoaderApi: IDirectLoaderApi) :
    VehicleSolutionsRepository {

    override fun fetch(vehicleId: Int): Single<VehicleSolutionsSearchModel> {
        // An error from the API passes through map unchanged and reaches the subscriber.
        return directLoaderApi.getVehicleSolutions(vehicleId).map { it.toDomain() }
    }
}
