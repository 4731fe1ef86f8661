/*
 * Specialises the shared digital-device finalize step for DS-family installations. It hands the
 * installation provider and the finalize use case to the parent and supplies the navigation event
 * the parent obtains through getNavigationEvent.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCase
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalDeviceFinalizeInstallationViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import javax.inject.Inject

class FlashingDsFamilyFinalizeInstallationViewModel @Inject constructor(
    installationDataModelProvider: DsFamilyInstallationDataModelProvider,
    finalizeDigitalInstallationUseCase: FinalizeDigitalInstallationUseCase
) : FlashingSharedDigitalDeviceFinalizeInstallationViewModel<DsFamilyInstallationDataModel, FlashingDsFamilyFinalizeInstallationViewModel.NavigationEvent>(
    installationDataModelProvider,
    finalizeDigitalInstallationUseCase
) {
    /**
     * Sealed so that handlers can match on it exhaustively, and Success is its only case.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Success : NavigationEvent()
    }

    /**
     * Returns the same Success object on every call, because this hook takes no input and checks
     * no installation state.
     */
    override fun getNavigationEvent(): NavigationEvent {
        return NavigationEvent.Success
    }
}
