/*
 * Specializes the shared mandatory firmware feature configuration view model for DB-family
 * installations and declares no members. The injected installation provider and the use case that
 * updates the mandatory firmware feature go unchanged to the base class.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCase
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel

import javax.inject.Inject

class FlashingDbFamilyMandatoryFirmwareFeatureConfigurationViewModel @Inject constructor(
    installationDataModelProvider: DbFamilyInstallationDataModelProvider,
    updateMandatoryFirmwareFeatureUseCase: UpdateMandatoryFirmwareFeatureUseCase
) : FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel<DbFamilyInstallationDataModel>(
    installationDataModelProvider,
    updateMandatoryFirmwareFeatureUseCase
)
