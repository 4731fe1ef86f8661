/*
 * Lists the mandatory firmware features of an installation.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderrepository.model.InstallationDataModel

fun InstallationDataModel.getMandatoryFirmwareFeatures() = firmwareFeatures.filter { it.isMandatory }

/**
 * Mandatory features whose featureId is not yet a key in configuredFeatures.
 */
fun InstallationDataModel.getPendingMandatoryFirmwareFeatures() =
    firmwareFeatures.filter {
        it.isMandatory && !configuredFeatures.containsKey(it.featureId)
    }
