/*
 * Error screen view model for bitwriter flashing: it adds no code of its own and passes the
 * bitwriter installation provider to the shared flashing-error base class, typed to
 * BitwriterInstallationDataModel.
 */
package com.ixsafen.directloaderviewmodel.flashing.bitwriter

import com.ixsafen.directloaderdomain.provider.BitwriterInstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.BitwriterInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedFlashingErrorViewModel

import javax.inject.Inject

class FlashingBitwriterFlashingErrorViewModel @Inject constructor(
    installationDataModelProvider: BitwriterInstallationDataModelProvider
) :
    FlashingSharedFlashingErrorViewModel<BitwriterInstallationDataModel>(
        installationDataModelProvider
    )
