/*
 * Binds the shared manual Key2Go log-validation view model to DS family installations. It passes
 * the DS family installation provider and the use case that validates the Key2Go log and
 * installation to the base class, and adds nothing else.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoManualLogValidationViewModel
import javax.inject.Inject

/**
 * Named arguments map the locally named digitalInstallationProvider onto the base class's
 * installationDataModelProvider.
 */
class FlashingDsFamilyKey2GoManualLogValidationViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    validateKey2GoLogAndInstallationUseCase: ValidateKey2GoLogAndInstallationUseCase
) : FlashingSharedKey2GoManualLogValidationViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider = digitalInstallationProvider,
    validateKey2GoLogAndInstallationUseCase = validateKey2GoLogAndInstallationUseCase
)
