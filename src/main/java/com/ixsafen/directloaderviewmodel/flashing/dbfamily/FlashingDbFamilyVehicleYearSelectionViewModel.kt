/*
 * Supplies the step after year selection for DB-family installations. The year repository,
 * installation provider and update use case go straight to the shared year-selection base, and
 * only the navigation hook is overridden.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.VehicleYearRepository
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleYearSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FlashingDbFamilyVehicleYearSelectionViewModel @Inject constructor(
    vehicleYearRepository: VehicleYearRepository,
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDbFamily
) : FlashingSharedVehicleYearSelectionViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyVehicleYearSelectionViewModel.NavigationEvent>(
    vehicleYearRepository,
    digitalInstallationProvider,
    updateDigitalInstallationUseCase
) {
    /**
     * Always yields MakeSelection in an already-completed Single, so the chosen year never changes
     * the route.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        return Single.just(NavigationEvent.MakeSelection)
    }

    /**
     * Sealed with one member, so callers that handle it exhaustively need only the MakeSelection
     * case.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object MakeSelection : NavigationEvent()
    }
}
