package com.ixsafen.directloaderviewmodel.vehiclesolutions

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseVehicleSolutions
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.VehicleYearRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.VehicleSolutionsInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleYearSelectionViewModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

/**
 * Year step, the first of the vehicle solutions search. It starts the search's installation, in
 * the country region chosen in the app.
 */
class VehicleSolutionsVehicleYearSelectionViewModel @Inject constructor(
    vehicleYearRepository: VehicleYearRepository,
    vehicleSolutionsInstallationDataModel: VehicleSolutionsInstallationDataModelProvider,
    updateDigitalInstallationUseCaseVehicleSolutions: UpdateDigitalInstallationUseCaseVehicleSolutions,
    private val appInfoRepository: AppInfoRepository,
) : FlashingSharedVehicleYearSelectionViewModel<
        VehicleSolutionsInstallationDataModel,
        VehicleSolutionsVehicleYearSelectionViewModel.NavigationEvent,
        >(vehicleYearRepository, vehicleSolutionsInstallationDataModel, updateDigitalInstallationUseCaseVehicleSolutions) {

    /**
     * Navigation of the first step of the search. MakeSelection is its only destination, since the
     * year is chosen before the make.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        /**
         * Sent by the base class once a year is chosen.
         */
        data object MakeSelection : NavigationEvent()
    }

    /**
     * The search needs no device: on each load, a new installation is made current, with no dump
     * and a placeholder device, in the country region of the app, then loaded as usual.
     */
    override fun getLoadInstallationObservable(loadObservable: Observable<Unit>): Observable<VehicleSolutionsInstallationDataModel> =
        loadObservable.observeOn(Schedulers.io()).switchMapSingle { appInfoRepository.get() }.switchMap { appInfo ->
            installationDataModelProvider
                .createNewAndSetCurrent(NvfsDumpResponseModel.empty(), DeviceInfoModel.dummy(), appInfo.countryRegion)
                .toObservable()
                .switchMap { super.getLoadInstallationObservable(Observable.just(Unit)) }
        }

    /**
     * Always emits MakeSelection: the make is chosen after the year.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        // The value is fixed before subscription: no repository or installation data is read to
        // choose the next screen, whatever year was picked.
        return Single.just(NavigationEvent.MakeSelection)
    }
}
