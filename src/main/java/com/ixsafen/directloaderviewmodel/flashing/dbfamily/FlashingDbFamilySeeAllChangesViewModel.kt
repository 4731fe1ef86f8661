/*
 * Reuses the shared see-all-changes view model for DB-family installations by passing it the
 * family's installation provider and the modified-features use case.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCase
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSeeAllChangesViewModel

import javax.inject.Inject

/**
 * Adds no members, so all behaviour comes from the base class fixed to
 * DbFamilyInstallationDataModel.
 */
class FlashingDbFamilySeeAllChangesViewModel @Inject constructor(
    installationDataModelProvider: DbFamilyInstallationDataModelProvider,
    getModifiedFirmwareFeaturesUseCase: GetModifiedFirmwareFeaturesUseCase,
) : FlashingSharedSeeAllChangesViewModel<DbFamilyInstallationDataModel>(
    installationDataModelProvider,
    getModifiedFirmwareFeaturesUseCase,
)
