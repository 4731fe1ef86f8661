/*
 * Specializes the shared digital flashing-error view model for DbFamily installations by supplying
 * the type and its installation provider, and adds no behavior beyond the base class.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFlashingErrorViewModel

import javax.inject.Inject

class FlashingDbFamilyFlashingErrorViewModel @Inject constructor(
    installationProvider: DbFamilyInstallationDataModelProvider,
) : FlashingSharedDigitalFlashingErrorViewModel<DbFamilyInstallationDataModel>(installationProvider)
