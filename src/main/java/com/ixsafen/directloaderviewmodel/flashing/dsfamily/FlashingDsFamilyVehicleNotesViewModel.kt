/*
 * Connects the shared vehicle-notes screen logic to the DS-family installation model. Unlike the
 * selection screens, it takes only the installation provider, with no repository or update use
 * case. After the notes step the flow always continues to firmware selection.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleNotesViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDsFamilyVehicleNotesViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
) : FlashingSharedVehicleNotesViewModel<
        DsFamilyInstallationDataModel,
        FlashingDsFamilyVehicleNotesViewModel.NavigationEvent,
        >(digitalInstallationProvider) {

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object FirmwareSelection : NavigationEvent()
    }

    /**
     * Emits a constant at once without reading any input.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        return Single.just(NavigationEvent.FirmwareSelection)
    }
}
