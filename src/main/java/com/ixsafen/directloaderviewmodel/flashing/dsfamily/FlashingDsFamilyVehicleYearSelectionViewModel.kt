/*
 * Connects the shared year-selection screen logic to the DS-family installation model and its
 * update use case, and sets the step that follows. Its three injected dependencies go unchanged to
 * the shared base class. The navigation event it supplies is always make selection, so the year
 * step leads into the make step.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.VehicleYearRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleYearSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDsFamilyVehicleYearSelectionViewModel @Inject constructor(
    vehicleYearRepository: VehicleYearRepository,
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedVehicleYearSelectionViewModel<
        DsFamilyInstallationDataModel,
        FlashingDsFamilyVehicleYearSelectionViewModel.NavigationEvent,
        >(vehicleYearRepository, digitalInstallationProvider, updateDigitalInstallationUseCase) {

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object MakeSelection : NavigationEvent()
    }

    /**
     * Returns an already-completed Single that has no error path.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        return Single.just(NavigationEvent.MakeSelection)
    }
}
