/*
 * Ties the shared digital finalize-installation logic to DbFamily installations by supplying the
 * provider and finalize use case to the base and naming the one destination it navigates to.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.FinalizeDigitalInstallationUseCase
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalDeviceFinalizeInstallationViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import javax.inject.Inject

class FlashingDbFamilyFinalizeInstallationViewModel @Inject constructor(
    installationDataModelProvider: DbFamilyInstallationDataModelProvider,
    finalizeDigitalInstallationUseCase: FinalizeDigitalInstallationUseCase,
) : FlashingSharedDigitalDeviceFinalizeInstallationViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyFinalizeInstallationViewModel.NavigationEvent>(
    installationDataModelProvider,
    finalizeDigitalInstallationUseCase,
) {

    /**
     * Returns Success unconditionally, since it is the only event this screen defines.
     */
    override fun getNavigationEvent(): NavigationEvent {
        return NavigationEvent.Success
    }

    /**
     * Sealed with a single case, so a when over it needs only Success to be exhaustive.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Success : NavigationEvent()
    }
}
