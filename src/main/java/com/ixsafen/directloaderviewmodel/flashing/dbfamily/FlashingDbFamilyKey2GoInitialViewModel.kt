/*
 * Adapts the shared Key2Go initial step to DB-family installations by passing the provider and the
 * initialization use case to the base class and fixing the next navigation step.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoInitialViewModel

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class FlashingDbFamilyKey2GoInitialViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    initializeKey2GoUseCase: InitializeKey2GoUseCase
) : FlashingSharedKey2GoInitialViewModel<DbFamilyInstallationDataModel>(
    digitalInstallationProvider,
    initializeKey2GoUseCase
) {

    /**
     * Ignores the installation and always returns Manual, so every DB-family installation goes on
     * to the manual path.
     */
    override fun getNextNavigationEvent(installation: DbFamilyInstallationDataModel): Single<NavigationEvent> {
        return Single.just(NavigationEvent.Manual)
    }
}
