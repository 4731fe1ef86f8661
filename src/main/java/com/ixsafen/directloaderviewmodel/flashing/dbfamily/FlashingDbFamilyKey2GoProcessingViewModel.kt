/*
 * Specializes the shared Key2Go processing view model for DB-family installations without
 * overriding anything. The injected installation provider and the Key2Go processing use case are
 * forwarded as they are to the base class constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoProcessingViewModel

import javax.inject.Inject

class FlashingDbFamilyKey2GoProcessingViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    key2GoProcessingUseCase: Key2GoProcessingUseCase
) : FlashingSharedKey2GoProcessingViewModel<DbFamilyInstallationDataModel>(
    digitalInstallationProvider,
    key2GoProcessingUseCase
)
