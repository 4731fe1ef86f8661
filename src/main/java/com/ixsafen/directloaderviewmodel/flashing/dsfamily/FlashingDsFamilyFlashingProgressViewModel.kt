/*
 * Configures the shared digital flashing-progress view model for DS-family installations by
 * passing the installation provider, the flash use case and the two DS-family factories to the
 * parent.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DsFamilyFlashDigitalSystemInputModelFactory
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DsFamilyDigitalSystemFlashingResultModelFactory
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFlashingProgressViewModel
import javax.inject.Inject

/**
 * Named arguments tie each dependency to the matching parent parameter. For example, the
 * constructor parameter flashDigitalSystemInputModelProvider is a factory and goes to
 * flashDigitalSystemInputModelFactory. Of the four dependencies, the provider and both factories
 * are DS-family types, while the flash use case is the shared one.
 */
class FlashingDsFamilyFlashingProgressViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    flashDigitalSystemInputModelProvider: DsFamilyFlashDigitalSystemInputModelFactory,
    flashDigitalSystemInstallationUseCase: FlashDigitalSystemInstallationUseCase,
    digitalSystemFlashingResultModelFactory: DsFamilyDigitalSystemFlashingResultModelFactory
) : FlashingSharedDigitalFlashingProgressViewModel<DsFamilyInstallationDataModel>(
    installationDataModelProvider = digitalInstallationProvider,
    flashDigitalSystemInstallationUseCase = flashDigitalSystemInstallationUseCase,
    flashDigitalSystemInputModelFactory = flashDigitalSystemInputModelProvider,
    digitalSystemFlashingResultModelFactory = digitalSystemFlashingResultModelFactory
)
