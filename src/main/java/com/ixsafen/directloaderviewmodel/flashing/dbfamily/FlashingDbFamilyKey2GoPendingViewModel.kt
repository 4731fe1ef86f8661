/*
 * Specializes the shared Key2Go pending view model for DB-family installations with no added
 * logic. The injected installation provider and the use case that erases Key2Go logs go unchanged
 * to the base class.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.EraseKey2GoLogsUseCase
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedKey2GoPendingViewModel

import javax.inject.Inject

class FlashingDbFamilyKey2GoPendingViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    eraseKey2GoLogsUseCase: EraseKey2GoLogsUseCase
) : FlashingSharedKey2GoPendingViewModel<DbFamilyInstallationDataModel>(
    digitalInstallationProvider,
    eraseKey2GoLogsUseCase
)
