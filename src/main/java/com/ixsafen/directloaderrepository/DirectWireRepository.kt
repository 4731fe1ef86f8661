package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.WireInfoModel

import io.reactivex.rxjava3.core.Single

/**
 * Supplies the wire locations a vehicle needs for installation, keyed by vehicle and region.
 */
interface DirectWireRepository {
    /**
     * Fetches wire information for a vehicle in a given country region.
     *
     * Fetches the available wire locations for the provided vehicle and supplies them as a list of [WireInfoModel]
     */
    fun fetch(vehicleId: Int, countryRegion: CountryRegion): Single<List<WireInfoModel>>
}
