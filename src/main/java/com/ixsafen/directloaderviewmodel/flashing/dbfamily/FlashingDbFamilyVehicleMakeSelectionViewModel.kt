/*
 * Supplies the step that follows make selection for DB-family installations. It hands the make
 * repository, installation provider and update use case to the shared make-selection base and
 * overrides only the navigation hook.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.VehicleMakeRepository
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleMakeSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FlashingDbFamilyVehicleMakeSelectionViewModel @Inject constructor(
    vehicleMakeRepository: VehicleMakeRepository,
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDbFamily
) : FlashingSharedVehicleMakeSelectionViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyVehicleMakeSelectionViewModel.NavigationEvent>(
    vehicleMakeRepository,
    digitalInstallationProvider,
    updateDigitalInstallationUseCase
) {
    /**
     * Reads no state and always emits VehicleSelection, so every chosen make leads to the same
     * event.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        return Single.just(NavigationEvent.VehicleSelection)
    }

    /**
     * Holds the single event this screen can emit; because the class is sealed, a when over it
     * needs no else branch.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object VehicleSelection : NavigationEvent()
    }
}
