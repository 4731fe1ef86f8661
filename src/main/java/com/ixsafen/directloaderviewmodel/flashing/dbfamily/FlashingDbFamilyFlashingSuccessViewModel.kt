/*
 * Specializes the shared flashing-success view model for DbFamily installations by passing along
 * the DbFamily provider, the product documents repository and a DirectWire installation provider,
 * with no behavior added here.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.provider.DirectWireInstallationDataModelProvider
import com.ixsafen.directloaderrepository.ProductDocumentsRepository
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFlashingSuccessViewModel

import javax.inject.Inject

/**
 * Both installation providers go to the base, so it receives a DirectWire source alongside the
 * DbFamily one.
 */
class FlashingDbFamilyFlashingSuccessViewModel @Inject constructor(
    installationProvider: DbFamilyInstallationDataModelProvider,
    productDocumentsRepository: ProductDocumentsRepository,
    directWireInstallationDataModelProvider: DirectWireInstallationDataModelProvider
) : FlashingSharedDigitalFlashingSuccessViewModel<DbFamilyInstallationDataModel>(
    installationProvider,
    productDocumentsRepository,
    directWireInstallationDataModelProvider
)
