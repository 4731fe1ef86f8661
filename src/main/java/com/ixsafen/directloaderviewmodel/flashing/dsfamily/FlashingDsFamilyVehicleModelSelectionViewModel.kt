/*
 * Connects the shared model-selection screen logic to the DS-family installation model and its
 * update use case, and chooses the next step from the selected vehicle. The injected dependencies
 * go straight to the shared base class. Only the routing decision is defined here.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleModelSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDsFamilyVehicleModelSelectionViewModel @Inject constructor(
    vehicleModelRepository: VehicleModelRepository,
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedVehicleModelSelectionViewModel<
        DsFamilyInstallationDataModel,
        FlashingDsFamilyVehicleModelSelectionViewModel.NavigationEvent,
        >(vehicleModelRepository, digitalInstallationProvider, updateDigitalInstallationUseCase) {

    /**
     * Lists the two steps that can follow a model choice; getNavigationEvent picks one of them.
     */
    sealed class NavigationEvent: ViewModelNavigationEvent {
        data object FirmwareSelection: NavigationEvent()
        data object Notes: NavigationEvent()
    }

    override fun getNavigationEvent(vehicle: SimplifiedVehicleModel): Single<NavigationEvent> {
        // Null, empty and whitespace-only notes all count as absent. For example, notes of "  " go
        // straight to FirmwareSelection, while any visible text routes through Notes first.
        return if (vehicle.notes.isNullOrBlank()) {
            Single.just(NavigationEvent.FirmwareSelection)
        } else {
            Single.just(NavigationEvent.Notes)
        }
    }
}
