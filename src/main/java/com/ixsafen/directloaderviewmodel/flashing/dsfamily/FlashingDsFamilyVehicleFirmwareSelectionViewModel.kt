/*
 * Binds the shared vehicle firmware selection view model to DS family installations by passing it
 * the firmware repository, the DS family installation provider and the DS family update use case.
 * This subclass adds only the navigation decision, which always resolves to a single Next event.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleFirmwareSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDsFamilyVehicleFirmwareSelectionViewModel @Inject constructor(
    vehicleFirmwareRepository: VehicleFirmwareRepository,
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedVehicleFirmwareSelectionViewModel<DsFamilyInstallationDataModel, FlashingDsFamilyVehicleFirmwareSelectionViewModel.NavigationEvent>(vehicleFirmwareRepository, digitalInstallationProvider, updateDigitalInstallationUseCase) {

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Next : NavigationEvent()
    }

    /**
     * Ignores both the installation and the chosen firmware, so every call yields Next, wrapped in
     * Single.just so that it emits at once on subscription.
     */
    override fun getNavigationEvent(
        installation: DsFamilyInstallationDataModel,
        firmware: DigitalSystemVehicleFirmwareModel
    ): Single<NavigationEvent> {
        return Single.just(NavigationEvent.Next)
    }

}
