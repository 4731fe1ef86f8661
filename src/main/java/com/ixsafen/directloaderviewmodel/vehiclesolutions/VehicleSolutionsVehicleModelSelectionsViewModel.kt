package com.ixsafen.directloaderviewmodel.vehiclesolutions

import com.ixsafen.directloaderdomain.provider.VehicleSolutionsInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderrepository.model.VehicleSolutionsInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleModelSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/**
 * Model step of the vehicle solutions search, typed to VehicleSolutionsInstallationDataModel and
 * this file's navigation events.
 */
class VehicleSolutionsVehicleModelSelectionsViewModel @Inject constructor(
    vehicleModelRepository: VehicleModelRepository,
    vehicleSolutionsInstallation: VehicleSolutionsInstallationDataModelProvider,
    updateDigitalInstallationUseCaseDsFamily: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedVehicleModelSelectionViewModel<
        VehicleSolutionsInstallationDataModel,
        VehicleSolutionsVehicleModelSelectionsViewModel.NavigationEvent,
        >(vehicleModelRepository, vehicleSolutionsInstallation, updateDigitalInstallationUseCaseDsFamily) {

    /**
     * The only destination of this step.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object VehicleInfo : NavigationEvent()
    }

    /**
     * Whatever the chosen model, the search shows the solutions of that vehicle next.
     */
    override fun getNavigationEvent(vehicle: SimplifiedVehicleModel): Single<NavigationEvent> {
        // The value is fixed before subscription; no repository is read to pick the next screen.
        return Single.just(NavigationEvent.VehicleInfo)
    }
}
