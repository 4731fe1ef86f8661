/*
 * Applies direct-wire installation changes as field writes wrapped in Completable.fromAction, on
 * top of the behaviour inherited from BaseUpdateDigitalInstallationUseCase; nothing is written
 * until the returned Completable is subscribed.
 */
package com.ixsafen.directloaderdomain.usecase.flashing

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.VehicleModel
import com.ixsafen.directloaderrepository.model.WireInfoModel
import com.ixsafen.directloaderrepository.util.ext.toMake
import com.ixsafen.directloaderrepository.util.ext.toSimplifiedVehicleModel

import io.reactivex.rxjava3.core.Completable

class UpdateDigitalInstallationUseCaseDirectWireImpl(
    api: IDirectLoaderApi,
    key2GoKeyTypeRepository: Key2GoKeyTypeRepository,
) : BaseUpdateDigitalInstallationUseCase(api, key2GoKeyTypeRepository), UpdateDigitalInstallationUseCaseDirectWire {

    override fun updateWireInfo(installation: DirectWireInstallationDataModel, wireInfo: List<WireInfoModel>?) = Completable.fromAction {
        installation.wiringInfo = wireInfo
    }

    /**
     * Year, make and simplified vehicle are all derived from the one VehicleModel so they stay
     * consistent with each other; a null vehicle sets all three to null.
     */
    override fun updateVehicle(installation: DirectWireInstallationDataModel, vehicle: VehicleModel?) = Completable.fromAction {
        installation.vehicleYear = vehicle?.year
        installation.vehicleMake = vehicle?.toMake()
        installation.vehicle = vehicle?.toSimplifiedVehicleModel()
    }

    override fun updateCountryRegion(installation: DirectWireInstallationDataModel, countryRegion: CountryRegion) = Completable.fromAction {
        installation.countryRegion = countryRegion
    }
}
