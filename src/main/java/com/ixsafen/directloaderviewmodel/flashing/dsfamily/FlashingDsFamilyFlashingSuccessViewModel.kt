/*
 * Fits the shared digital flashing-success view model to DS-family data by forwarding the
 * DS-family installation provider, the product documents repository and a direct-wire installation
 * provider.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.ProductDocumentsRepository
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFlashingSuccessViewModel
import javax.inject.Inject

/**
 * Two installation providers are injected. The DS-family one fills the typed provider slot, and
 * the direct-wire one goes to the parent as a separate third argument.
 */
class FlashingDsFamilyFlashingSuccessViewModel @Inject constructor(
    installationProvider: DsFamilyInstallationDataModelProvider,
    productDocumentsRepository: ProductDocumentsRepository,
    directWireInstallationDataModelProvider: DirectWireInstallationDataModelProvider
) : FlashingSharedDigitalFlashingSuccessViewModel<DsFamilyInstallationDataModel>(
    installationProvider,
    productDocumentsRepository,
    directWireInstallationDataModelProvider
)
