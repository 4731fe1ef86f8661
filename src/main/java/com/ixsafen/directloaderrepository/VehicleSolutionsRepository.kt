/*
 * Declares how to load the solutions search result for one vehicle id as a Single.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.VehicleSolutionsSearchModel

import io.reactivex.rxjava3.core.Single

interface VehicleSolutionsRepository {
    fun fetch(
        vehicleId: Int
    ): Single<VehicleSolutionsSearchModel>
}
