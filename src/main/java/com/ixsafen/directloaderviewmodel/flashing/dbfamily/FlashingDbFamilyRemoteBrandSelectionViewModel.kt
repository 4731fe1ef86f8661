/*
 * Specializes the shared remote brand selection view model for DB-family installations and decides
 * where to navigate after a brand choice. The base class receives the brand repository, the
 * provider and the update use case, while this class supplies only the navigation decision and its
 * event type.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDbFamily
import com.ixsafen.directloaderrepository.RemoteBrandRepository
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedRemoteBrandSelectionViewModel
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDbFamilyRemoteBrandSelectionViewModel @Inject constructor(
    remoteBrandRepository: RemoteBrandRepository,
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDbFamily
) : FlashingSharedRemoteBrandSelectionViewModel<DbFamilyInstallationDataModel, FlashingDbFamilyRemoteBrandSelectionViewModel.NavigationEvent>(
    remoteBrandRepository,
    digitalInstallationProvider,
    updateDigitalInstallationUseCase
) {

    /**
     * Picks the next screen from the chosen brand alone and ignores the installation. A real brand
     * such as id 7 leads to RemoteSelection, while a null brand or the id -1 leads to RfSelection.
     */
    override fun getNavigationEvent(
        installation: DbFamilyInstallationDataModel,
        remoteBrand: RemoteBrandModel?
    ): Single<NavigationEvent> = if (remoteBrand != null && remoteBrand.id != -1) {
        Single.just(NavigationEvent.RemoteSelection)
    } else {
        Single.just(NavigationEvent.RfSelection)
    }


    /**
     * This closed set holds the two destinations of this screen and serves as the base class's
     * navigation event type.
     */
    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object RemoteSelection : NavigationEvent()
        data object RfSelection : NavigationEvent()
    }

}
