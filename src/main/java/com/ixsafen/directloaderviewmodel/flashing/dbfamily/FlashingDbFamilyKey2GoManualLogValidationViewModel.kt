/*
 * Specializes the shared Key2Go manual log validation view model for DB-family installations and
 * adds no behaviour of its own. The injected provider and the use case that checks the Key2Go log
 * together with the installation are passed straight to the base class.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.ValidateKey2GoLogAndInstallationUseCase
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoManualLogValidationViewModel

import javax.inject.Inject

class FlashingDbFamilyKey2GoManualLogValidationViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    validateKey2GoLogAndInstallationUseCase: ValidateKey2GoLogAndInstallationUseCase
) : FlashingSharedKey2GoManualLogValidationViewModel<DbFamilyInstallationDataModel>(
    digitalInstallationProvider,
    validateKey2GoLogAndInstallationUseCase
)
