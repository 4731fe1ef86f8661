/*
 * Binds the shared Key2Go processing view model to DS family installations. The class has no body;
 * the base class receives the DS family installation provider and the Key2Go processing use case,
 * and does all the work.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoProcessingViewModel
import javax.inject.Inject

class FlashingDsFamilyKey2GoProcessingViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    key2GoProcessingUseCase: Key2GoProcessingUseCase
) : FlashingSharedKey2GoProcessingViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider = digitalInstallationProvider,
    key2GoProcessingUseCase = key2GoProcessingUseCase
)
