/*
 * Binds the shared automatic Key2Go log-validation view model to DS family installations. The
 * class has no body: all of its behaviour comes from the shared base class, which gets the DS
 * family installation provider and the Key2Go ready use case.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.Key2GoReadyUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoAutomaticLogValidationViewModel
import javax.inject.Inject

/**
 * Named arguments map the locally named digitalInstallationProvider onto the base class's
 * installationDataModelProvider.
 */
class FlashingDsFamilyKey2GoAutomaticLogValidationViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    key2GoReadyUseCase: Key2GoReadyUseCase
) : FlashingSharedKey2GoAutomaticLogValidationViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider = digitalInstallationProvider,
    key2GoReadyUseCase = key2GoReadyUseCase
)
