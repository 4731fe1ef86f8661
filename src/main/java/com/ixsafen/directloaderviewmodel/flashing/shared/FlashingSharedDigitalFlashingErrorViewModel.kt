/*
 * Ties the shared flashing-error view model to digital device installations. It adds no members,
 * so all its behaviour comes from the parent class.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel

abstract class FlashingSharedDigitalFlashingErrorViewModel<IT : DigitalDeviceInstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
) : FlashingSharedFlashingErrorViewModel<IT>(installationDataModelProvider)
