/*
 * Chooses the step after a remote is picked in the DS family flow by reusing the shared remote
 * selection view model with DS family types. The constructor only forwards its dependencies, and
 * the override emits one of two events.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.RemoteRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedRemoteSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDsFamilyRemoteSelectionViewModel @Inject constructor(
    remoteRepository: RemoteRepository,
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedRemoteSelectionViewModel<DsFamilyInstallationDataModel, FlashingDsFamilyRemoteSelectionViewModel.NavigationEvent>(remoteRepository, digitalInstallationProvider, updateDigitalInstallationUseCase) {

    /**
     * The remote argument is never read, so the result depends only on the installation's
     * mandatory firmware features.
     */
    override fun getNavigationEvent(installation: DsFamilyInstallationDataModel, remote: RemoteModel?): Single<NavigationEvent> {
        // When features are present, first() is safe and its featureId is passed on, so ids 3 then
        // 5 yield MandatoryFirmwareFeatureConfiguration(3), while an empty list yields
        // FeatureConfiguration.
        return if (installation.mandatoryFirmwareFeatures.any()) {
            Single.just(NavigationEvent.MandatoryFirmwareFeatureConfiguration(installation.mandatoryFirmwareFeatures.first().featureId))
        } else {
            Single.just(NavigationEvent.FeatureConfiguration)
        }
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object FeatureConfiguration : NavigationEvent()
        class MandatoryFirmwareFeatureConfiguration(val firmwareFeatureId: Int) : NavigationEvent()
    }
}
