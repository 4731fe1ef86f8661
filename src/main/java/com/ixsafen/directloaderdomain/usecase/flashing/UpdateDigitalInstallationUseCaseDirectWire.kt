/*
 * Extends the shared update contract with direct-wire settings: wiring info, vehicle and country
 * region, each applied through a Completable; wiring info and vehicle accept null.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.VehicleModel
import com.ixsafen.directloaderrepository.model.WireInfoModel

import io.reactivex.rxjava3.core.Completable

interface UpdateDigitalInstallationUseCaseDirectWire : UpdateDigitalInstallationUseCase {

    fun updateWireInfo(installation: DirectWireInstallationDataModel, wireInfo: List<WireInfoModel>?): Completable

    fun updateVehicle(installation: DirectWireInstallationDataModel, vehicle: VehicleModel?): Completable

    fun updateCountryRegion(installation: DirectWireInstallationDataModel, countryRegion: CountryRegion): Completable
}
