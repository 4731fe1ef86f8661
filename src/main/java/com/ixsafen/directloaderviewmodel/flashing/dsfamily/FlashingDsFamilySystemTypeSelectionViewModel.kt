/*
 * Supplies the DS family step after system type selection by typing the shared system-type
 * selection view model to DS family installations. It forwards its repository, provider and update
 * use case to that base.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.DigitalSystemTypeRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSystemTypeSelectionViewModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDsFamilySystemTypeSelectionViewModel @Inject constructor(
    digitalSystemTypeRepository: DigitalSystemTypeRepository,
    installationProvider: DsFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedSystemTypeSelectionViewModel<DsFamilyInstallationDataModel, FlashingDsFamilySystemTypeSelectionViewModel.NavigationEvent>(digitalSystemTypeRepository, installationProvider, updateDigitalInstallationUseCase) {

    /**
     * The systemType argument is not read, so every selection yields the same Next event.
     */
    override fun getNavigationEvent(systemType: SystemType): Single<NavigationEvent> = Single.just(NavigationEvent.Next)

    /**
     * Next is the only event. A new subclass would make any exhaustive when over this sealed type
     * fail to compile until that subclass is handled.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Next : NavigationEvent()
    }
}
