/*
 * Binds the shared configuration-type view model to the DS family by fixing its type parameter to
 * DsFamilyInstallationDataModel. It supplies the DS family installation provider, the module
 * configuration type use case and the DS family installation update use case, and adds no
 * behaviour of its own.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.GetModuleConfigurationTypeUseCase
import com.ixsafen.directloaderdomain.usecase.flashing.UpdateDigitalInstallationUseCaseDsFamily
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedConfigurationTypeViewModel

import jakarta.inject.Inject

/**
 * All three constructor parameters are passed by name to FlashingSharedConfigurationTypeViewModel,
 * and none is stored here.
 */
class FlashingDsFamilyConfigurationTypeViewModel @Inject constructor(
    installationDataModelProvider: DsFamilyInstallationDataModelProvider,
    getModuleConfigurationTypeUseCase: GetModuleConfigurationTypeUseCase,
    updateDigitalInstallationUseCase: UpdateDigitalInstallationUseCaseDsFamily,
) : FlashingSharedConfigurationTypeViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider = installationDataModelProvider,
    getModuleConfigurationTypeUseCase = getModuleConfigurationTypeUseCase,
    updateDigitalInstallationUseCase = updateDigitalInstallationUseCase,
) {
}
