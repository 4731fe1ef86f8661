/*
 * Picks the next step after a vehicle model is chosen for a DB-family installation. It passes its
 * dependencies to the shared model-selection base and overrides only the navigation hook, which
 * branches on the chosen vehicle's notes text.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleModelSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FlashingDbFamilyVehicleModelSelectionViewModel @Inject constructor(
    vehicleModelRepository: VehicleModelRepository,
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDbFamily,
) : FlashingSharedVehicleModelSelectionViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyVehicleModelSelectionViewModel.NavigationEvent>(
    vehicleModelRepository,
    digitalInstallationProvider,
    updateDigitalInstallationUseCase,
) {

    override fun getNavigationEvent(vehicle: SimplifiedVehicleModel): Single<NavigationEvent> {
        // isNullOrBlank covers null, empty and whitespace-only notes: for example, notes of null
        // or "  " give FirmwareSelection, while any text with a visible character gives Notes.
        return if (vehicle.notes.isNullOrBlank().not()) {
            Single.just(NavigationEvent.Notes)
        } else {
            Single.just(NavigationEvent.FirmwareSelection)
        }
    }

    /**
     * Both events are singleton data objects, so callers can compare them by identity or by
     * equality with the same result.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object FirmwareSelection : NavigationEvent()

        data object Notes : NavigationEvent()
    }
}
