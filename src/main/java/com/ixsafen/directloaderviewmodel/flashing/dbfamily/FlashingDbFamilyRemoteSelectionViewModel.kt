/*
 * Routes a DB-family installation's remote-selection step through the shared remote-selection view
 * model by handing it the injected repository, installation provider and update use case, typed
 * with DbFamilyInstallationDataModel and this file's navigation events.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.RemoteRepository
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedRemoteSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDbFamilyRemoteSelectionViewModel @Inject constructor(
    remoteRepository: RemoteRepository,
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDbFamily,
) : FlashingSharedRemoteSelectionViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyRemoteSelectionViewModel.NavigationEvent>(
    remoteRepository,
    digitalInstallationProvider,
    updateDigitalInstallationUseCase,
) {

    /**
     * RfSelection is the only destination this family declares, so a sealed `when` over these
     * events needs just one branch.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object RfSelection : NavigationEvent()
    }

    /**
     * Returns RfSelection for every installation and remote, including a null remote; neither
     * argument is read.
     */
    override fun getNavigationEvent(installation: DbFamilyInstallationDataModel, remote: RemoteModel?): Single<NavigationEvent> =
        Single.just(NavigationEvent.RfSelection)
}
