/*
 * Maps the DS family installation and the chosen remote brand to the next navigation step by
 * plugging DS family types into the shared remote-brand selection view model. The constructor only
 * forwards its three dependencies to that base, and the override returns one of three events from
 * the nested sealed class.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.RemoteBrandRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedRemoteBrandSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDsFamilyRemoteBrandSelectionViewModel @Inject constructor(
    repository: RemoteBrandRepository,
    installationProvider: DsFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedRemoteBrandSelectionViewModel<DsFamilyInstallationDataModel, FlashingDsFamilyRemoteBrandSelectionViewModel.NavigationEvent>(repository, installationProvider, updateDigitalInstallationUseCase) {

    override fun getNavigationEvent(
        installation: DsFamilyInstallationDataModel,
        remoteBrand: RemoteBrandModel?,
    ): Single<NavigationEvent> {
        // A null brand and a brand whose id is -1 are treated alike, and neither leads to remote
        // selection.
        return if (remoteBrand == null || remoteBrand.id == -1) {
            // first() cannot throw here because any() has just confirmed the list is non-empty,
            // and only the first feature's id is passed on.
            if (installation.mandatoryFirmwareFeatures.any()) {
                Single.just(
                    NavigationEvent.MandatoryFirmwareFeatureConfiguration(
                        installation.mandatoryFirmwareFeatures.first().featureId,
                    ),
                )
            } else {
                Single.just(NavigationEvent.FeatureConfiguration)
            }
        } else {
            // Any other brand goes to remote selection, whatever mandatory features the
            // installation has.
            Single.just(NavigationEvent.RemoteSelection)
        }
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object RemoteSelection : NavigationEvent()
        data object FeatureConfiguration : NavigationEvent()
        class MandatoryFirmwareFeatureConfiguration(val firmwareFeatureId: Int) : NavigationEvent()
    }
}
