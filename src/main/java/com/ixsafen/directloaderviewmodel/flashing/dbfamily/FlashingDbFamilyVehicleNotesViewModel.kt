/*
 * Supplies the step after the vehicle notes screen for DB-family installations. Unlike the
 * selection screens, it takes no repository or update use case; only the installation provider
 * goes to the shared notes base.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedVehicleNotesViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FlashingDbFamilyVehicleNotesViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
) : FlashingSharedVehicleNotesViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyVehicleNotesViewModel.NavigationEvent>(
    digitalInstallationProvider,
) {

    /**
     * Emits FirmwareSelection unconditionally, the same event the model-selection step emits when
     * the vehicle has no notes.
     */
    override fun getNavigationEvent(): Single<NavigationEvent> {
        return Single.just(NavigationEvent.FirmwareSelection)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object FirmwareSelection : NavigationEvent()
    }
}
