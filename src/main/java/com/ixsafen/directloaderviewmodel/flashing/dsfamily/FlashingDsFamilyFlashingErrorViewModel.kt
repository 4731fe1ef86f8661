/*
 * Fixes the shared digital flashing-error view model to DS-family installation data, forwarding
 * its only dependency, the installation provider, unchanged.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFlashingErrorViewModel
import javax.inject.Inject

class FlashingDsFamilyFlashingErrorViewModel @Inject constructor(
    installationProvider: DsFamilyInstallationDataModelProvider
) : FlashingSharedDigitalFlashingErrorViewModel<DsFamilyInstallationDataModel>(
    installationProvider
)
