package com.ixsafen.directloaderrepository

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.WireInfoModel

import io.reactivex.rxjava3.core.Single

interface DirectWireRepository {
    /**
     * Fetches wire information for a vehicle in a given country region.
     */
    fun fetch(vehicleId: Int, countryRegion: CountryRegion): Single<List<WireInfoModel>>
}
