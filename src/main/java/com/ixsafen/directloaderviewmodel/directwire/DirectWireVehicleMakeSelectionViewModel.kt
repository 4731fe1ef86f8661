/*
 * Specialises the shared vehicle make selection view model for direct wire installations. The
 * injected make repository, installation provider and update use case pass unchanged to the
 * generic base, which is typed with DirectWireInstallationDataModel. The only behaviour this
 * subclass adds is the choice of navigation event that getNavigationEvent yields.
 */
package com.ixsafen.directloaderviewmodel.directwire

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire
import com.ixsafen.directloaderrepository.VehicleMakeRepository
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleMakeSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class DirectWireVehicleMakeSelectionViewModel @Inject constructor(
    vehicleMakeRepository: VehicleMakeRepository,
    directWireInstallationProvider: DirectWireInstallationDataModelProvider,
    updateDigitalInstallationUseCaseDirectWire: UpdateDigitalInstallationUseCaseDirectWire
) : FlashingSharedVehicleMakeSelectionViewModel<DirectWireInstallationDataModel, DirectWireVehicleMakeSelectionViewModel.NavigationEvent>(
    vehicleMakeRepository,
    directWireInstallationProvider,
    updateDigitalInstallationUseCaseDirectWire
) {
    /**
     * Sealed, so the base's navigation type parameter admits only the events declared here, and
     * VehicleSelection is the single case.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object VehicleSelection : NavigationEvent()
    }

    /**
     * Reads no state and emits VehicleSelection as soon as it is subscribed to; a Single built
     * with just never signals an error.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> =
        Single.just(NavigationEvent.VehicleSelection)
}
