/*
 * Declares three fetch overloads for vehicle models, told apart by their parameters.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface VehicleModelRepository {
    /**
     * Looks models up by VIN, and the result may hold several.
     */
    fun fetch(vin: String): Single<List<VehicleModel>>
    /**
     * Takes a year and make id plus device info and inclusion flags, returning simplified models.
     */
    fun fetch(
        year: Int,
        makeId: Int,
        deviceInfoModel: DeviceInfoModel,
        includeDigital: Boolean,
        includeAnalog: Boolean,
        countryRegion: CountryRegion?
    ): Single<List<SimplifiedVehicleModel>>

    /**
     * Returns at most one model for a vehicle id.
     */
    fun fetch(
        vehicleId: Int,
        deviceInfoModel: DeviceInfoModel
    ): Maybe<VehicleModel>

}
