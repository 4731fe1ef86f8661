/*
 * Binds the shared mandatory firmware feature configuration view model to DS family installations.
 * The base class receives the DS family installation provider and the mandatory firmware feature
 * update use case; this class adds no behaviour of its own.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.UpdateMandatoryFirmwareFeatureUseCase
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel
import javax.inject.Inject

class FlashingDsFamilyMandatoryFirmwareFeatureConfigurationViewModel @Inject constructor(
    installationDataModelProvider: DsFamilyInstallationDataModelProvider,
    updateMandatoryFirmwareFeatureUseCase: UpdateMandatoryFirmwareFeatureUseCase
) : FlashingSharedMandatoryFirmwareFeatureConfigurationViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider,
    updateMandatoryFirmwareFeatureUseCase
)
