/*
 * Connects the shared make-selection screen logic to the DS-family installation model and its
 * update use case, and sets the step that comes after a make is picked. The constructor hands all
 * three injected dependencies unchanged to the shared base class. The only DS-specific behaviour
 * here is the navigation event, which is always vehicle selection.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.VehicleMakeRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleMakeSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDsFamilyVehicleMakeSelectionViewModel @Inject constructor(
    vehicleMakeRepository: VehicleMakeRepository,
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedVehicleMakeSelectionViewModel<
        DsFamilyInstallationDataModel,
        FlashingDsFamilyVehicleMakeSelectionViewModel.NavigationEvent,
        >(vehicleMakeRepository, digitalInstallationProvider, updateDigitalInstallationUseCase) {

    /**
     * Has a single member, so code that matches on it has exactly one case to handle.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object VehicleSelection : NavigationEvent()
    }

    /**
     * Takes no input and emits at once, so the next step never depends on which make was chosen.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        return Single.just(NavigationEvent.VehicleSelection)
    }
}
