/*
 * Gives FlashingDsFamilyPortConfigurationViewModel a separate injectable type for the analog black
 * screen. It forwards the provider and the port-update use case unchanged.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.flashing.dsfamily.UpdateFlashingDsFamilyPortsUseCase
import javax.inject.Inject

class FlashingDsFamilyPortConfigurationAnalogBlackViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    updateFlashingDsFamilyPortsUseCase: UpdateFlashingDsFamilyPortsUseCase
) : FlashingDsFamilyPortConfigurationViewModel(
    digitalInstallationProvider,
    updateFlashingDsFamilyPortsUseCase
)
