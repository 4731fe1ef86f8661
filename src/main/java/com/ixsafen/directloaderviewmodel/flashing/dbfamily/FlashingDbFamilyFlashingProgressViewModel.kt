/*
 * Specializes the shared flashing-progress view model for DbFamily installations by passing in the
 * DbFamily factories that build the flash input and the flashing result model, together with the
 * flash use case. The base class drives the flashing, and this class only supplies the
 * family-specific pieces.
 */
package com.ixsafen.directloaderviewmodel.flashing.dbfamily

import com.ixsafen.directloaderdomain.factory.flashdigitalsysteminputmodel.DbFamilyFlashDigitalSystemInputModelFactory
import com.ixsafen.directloaderdomain.provider.DbFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.FlashDigitalSystemInstallationUseCase
import com.ixsafen.directloaderrepository.factory.digitalsystemflashingresultdbmodel.DbFamilyDigitalSystemFlashingResultModelFactory
import com.ixsafen.directloaderrepository.model.DbFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedDigitalFlashingProgressViewModel

import javax.inject.Inject

/**
 * Arguments reach the base in its own order, with the use case ahead of the input model factory,
 * which differs from this constructor's order.
 */
class FlashingDbFamilyFlashingProgressViewModel @Inject constructor(
    digitalInstallationProvider: DbFamilyInstallationDataModelProvider,
    flashDigitalSystemInputModelProvider: DbFamilyFlashDigitalSystemInputModelFactory,
    flashDigitalSystemInstallationUseCase: FlashDigitalSystemInstallationUseCase,
    digitalSystemFlashingResultModelFactory: DbFamilyDigitalSystemFlashingResultModelFactory,
) : FlashingSharedDigitalFlashingProgressViewModel<DbFamilyInstallationDataModel>(
    digitalInstallationProvider,
    flashDigitalSystemInstallationUseCase,
    flashDigitalSystemInputModelProvider,
    digitalSystemFlashingResultModelFactory
)
