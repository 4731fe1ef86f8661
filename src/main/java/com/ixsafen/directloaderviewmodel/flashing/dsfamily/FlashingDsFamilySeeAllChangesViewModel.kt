/*
 * Binds the shared see-all-changes view model to DS family installations by fixing its type
 * parameter. It adds no members and only forwards the installation provider and the
 * modified-firmware-features use case through its injected constructor.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.GetModifiedFirmwareFeaturesUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedSeeAllChangesViewModel

import javax.inject.Inject

class FlashingDsFamilySeeAllChangesViewModel @Inject constructor(
    installationDataModelProvider: DsFamilyInstallationDataModelProvider,
    getModifiedFirmwareFeaturesUseCase: GetModifiedFirmwareFeaturesUseCase,
) : FlashingSharedSeeAllChangesViewModel<DsFamilyInstallationDataModel>(installationDataModelProvider, getModifiedFirmwareFeaturesUseCase)
