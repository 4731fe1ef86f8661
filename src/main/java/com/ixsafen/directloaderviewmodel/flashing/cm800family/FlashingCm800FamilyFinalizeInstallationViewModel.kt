/*
 * Ties the shared finalize-installation view model to the CM800 family installation data model and
 * its provider. Its navigation-event type has a single case, Success.
 */
package com.ixsafen.directloaderviewmodel.flashing.cm800family

import com.ixsafen.directloaderrepository.model.Cm800FamilyInstallationDataModel
import com.ixsafen.directloaderdomain.provider.Cm800FamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCase
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalDeviceFinalizeInstallationViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import javax.inject.Inject

class FlashingCm800FamilyFinalizeInstallationViewModel @Inject constructor(
    installationDataModelProvider: Cm800FamilyInstallationDataModelProvider,
    finalizeDigitalInstallationUseCase: FinalizeDigitalInstallationUseCase
) : FlashingSharedDigitalDeviceFinalizeInstallationViewModel<Cm800FamilyInstallationDataModel, FlashingCm800FamilyFinalizeInstallationViewModel.NavigationEvent>(
    installationDataModelProvider = installationDataModelProvider,
    finalizeDigitalInstallationUseCase = finalizeDigitalInstallationUseCase
) {

    /**
     * Returns the same Success object on every call, so this screen has one navigation outcome.
     */
    override fun getNavigationEvent(): NavigationEvent {
        return NavigationEvent.Success
    }

    /**
     * Success is its only subclass, so a when over it needs one branch.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Success : NavigationEvent()
    }
}
