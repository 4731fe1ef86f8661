package com.ixsafen.directloaderviewmodel.vehiclesolutions

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseVehicleSolutions
import com.ixsafen.directloaderrepository.AppInfoRepository
import com.ixsafen.directloaderrepository.VehicleYearRepository
import com.ixsafen.directloaderrepository.model.VehicleSolutionsInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleYearSelectionViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import timber.log.Timber

/**
 * Year step, the first of the vehicle solutions search. The years offered follow the country
 * region chosen in the app, so the loaded installation takes the app's region before the years
 * are fetched (a changed region clears a year chosen before).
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

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object MakeSelection : NavigationEvent()
    }

    override fun getLoadInstallationObservable(loadObservable: Observable<Unit>): Observable<VehicleSolutionsInstallationDataModel> =
        super.getLoadInstallationObservable(loadObservable)
            .switchMap { installation ->
                appInfoRepository.get()
                    .map { appInfo ->
                        installation.countryRegion = appInfo.countryRegion
                        installation
                    }
                    .toObservable()
                    .catch { throwable ->
                        Timber.e(throwable, "Failed to load the App Info")
                        sendLoadingEvent(defaultLoadingStopEvent)
                        sendErrorEvent(FlashingBaseViewModelCommonErrors.LoadingInstallation(throwable))
                    }
            }

    /**
     * Always emits MakeSelection: the make is chosen after the year.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        return Single.just(NavigationEvent.MakeSelection)
    }
}
