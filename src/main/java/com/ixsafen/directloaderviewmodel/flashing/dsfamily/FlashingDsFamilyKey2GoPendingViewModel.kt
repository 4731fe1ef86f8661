/*
 * Binds the shared Key2Go pending view model to DS family installations. The class has no body;
 * the base class receives the DS family installation provider and the use case that erases Key2Go
 * logs.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoPendingViewModel
import javax.inject.Inject

class FlashingDsFamilyKey2GoPendingViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    eraseKey2GoLogsUseCase: EraseKey2GoLogsUseCase
) : FlashingSharedKey2GoPendingViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider = digitalInstallationProvider,
    eraseKey2GoLogsUseCase = eraseKey2GoLogsUseCase
)
