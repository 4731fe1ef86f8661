/*
 * Runs the year-selection step of the DirectWire flow. The base class does the year loading and
 * the installation update through the repository, provider and use case it is given, and this
 * subclass only supplies where to go next.
 */
package com.ixsafen.directloaderviewmodel.directwire

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire
import com.ixsafen.directloaderrepository.VehicleYearRepository
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleYearSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class DirectWireVehicleYearSelectionViewModel @Inject constructor(
    vehicleYearRepository: VehicleYearRepository,
    directWireInstallationProvider: DirectWireInstallationDataModelProvider,
    updateDigitalInstallationUseCaseDirectWire: UpdateDigitalInstallationUseCaseDirectWire,
) : FlashingSharedVehicleYearSelectionViewModel<DirectWireInstallationDataModel,
        DirectWireVehicleYearSelectionViewModel.NavigationEvent>(
    vehicleYearRepository,
    directWireInstallationProvider,
    updateDigitalInstallationUseCaseDirectWire
) {

    /**
     * Returns the same MakeSelection event each time, whatever year or installation was chosen.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        return Single.just(NavigationEvent.MakeSelection)
    }

    /**
     * MakeSelection is the only navigation event this screen can emit.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object MakeSelection : NavigationEvent()
    }
}
