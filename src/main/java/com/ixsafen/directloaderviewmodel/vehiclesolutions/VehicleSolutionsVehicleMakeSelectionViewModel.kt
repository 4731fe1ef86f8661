package com.ixsafen.directloaderviewmodel.vehiclesolutions

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.VehicleMakeRepository
import com.ixsafen.directloaderrepository.model.VehicleSolutionsInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleMakeSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/**
 * Make step of the vehicle solutions search, binding the shared make-selection logic to
 * VehicleSolutionsInstallationDataModel and this file's navigation events.
 */
class VehicleSolutionsVehicleMakeSelectionViewModel @Inject constructor(
    vehicleMakeRepository: VehicleMakeRepository,
    vehicleSolutionsInstallation: VehicleSolutionsInstallationDataModelProvider,
    updateDigitalInstallationUseCaseDsFamily: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedVehicleMakeSelectionViewModel<
        VehicleSolutionsInstallationDataModel,
        VehicleSolutionsVehicleMakeSelectionViewModel.NavigationEvent,
        >(vehicleMakeRepository, vehicleSolutionsInstallation, updateDigitalInstallationUseCaseDsFamily) {

    /**
     * The only destination of this step.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object VehicleSelection : NavigationEvent()
    }

    /**
     * Always emits VehicleSelection: the model is chosen after the make.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        // The value is fixed before subscription, so picking the next screen reads no repository
        // and never waits.
        return Single.just(NavigationEvent.VehicleSelection)
    }
}
