/*
 * Specialises the shared vehicle model selection view model for direct wire installations. The
 * model repository, installation provider and update use case are forwarded unchanged to the
 * generic base, which is typed with DirectWireInstallationDataModel. The subclass adds only the
 * choice of navigation event, and that choice does not depend on which vehicle model is passed in.
 */
package com.ixsafen.directloaderviewmodel.directwire

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDirectWire
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.model.DirectWireInstallationDataModel
import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleModelSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class DirectWireVehicleModelSelectionViewModel @Inject constructor(
    vehicleModelRepository: VehicleModelRepository,
    directWireInstallationProvider: DirectWireInstallationDataModelProvider,
    updateDigitalInstallationUseCaseDirectWire: UpdateDigitalInstallationUseCaseDirectWire
) : FlashingSharedVehicleModelSelectionViewModel<DirectWireInstallationDataModel, DirectWireVehicleModelSelectionViewModel.NavigationEvent>(
    vehicleModelRepository,
    directWireInstallationProvider,
    updateDigitalInstallationUseCaseDirectWire
) {
    /**
     * A sealed hierarchy with one case, WireInfo, so an exhaustive when over it needs no else
     * branch.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object WireInfo : NavigationEvent()
    }

    /**
     * The vehicle argument is unused: every selected model leads to WireInfo, which is emitted as
     * soon as the Single is subscribed to and never fails.
     */
    override fun getNavigationEvent(vehicle: SimplifiedVehicleModel): Single<DirectWireVehicleModelSelectionViewModel.NavigationEvent> =
        Single.just(NavigationEvent.WireInfo)
}
