/*
 * Converts the API's vehicle firmware response into the digital system vehicle firmware domain
 * model. Nearly every field is copied by name, so the two models must stay aligned field for
 * field.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.VehicleFirmwareResModel
import com.ixsafen.directloaderrepository.enumerator.VehicleFirmwareState
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel

/**
 * The firmware state is the only converted field: VehicleFirmwareState.from looks up the raw API
 * value, and when it returns null the result falls back to UNKNOWN, so the domain model never
 * holds a null state. One field is renamed: isK2G becomes isK2Go. All the flags, filenames,
 * version fields and sort orders are copied unchanged, so a field added to or renamed in either
 * model needs a matching edit here, or the mapping stops compiling or drops the value.
 */
internal fun VehicleFirmwareResModel.toDomain() =
    DigitalSystemVehicleFirmwareModel(
        firmwareId = firmwareId,
        firmwareName = firmwareName,
        compatibilityId = compatibilityId,
        ktp = ktp,
        kap = kap,
        category = category,
        firmwareState = VehicleFirmwareState.from(firmwareState) ?: VehicleFirmwareState.UNKNOWN,
        isRSR = isRSR,
        isRXT = isRXT,
        isSS = isSS,
        is3LS = is3LS,
        isK2Go = isK2G,
        isCodeEntry = isCodeEntry,
        isEIPS = isEIPS,
        filename = filename,
        popup = popup,
        isAnalogFirmware = isAnalogFirmware,
        computedMajorVersion = computedMajorVersion,
        firmwarePrefix = firmwarePrefix,
        firmwareVersion = firmwareVersion,
        totalFunctions = totalFunctions,
        analogFeaturesVersion = analogFeaturesVersion,
        digitalFeaturesVersion = digitalFeaturesVersion,
        firmwareOrder = firmwareOrder,
        sortOrder = sortOrder,
        isThreeXLStopCompatible = isThreeXLStopCompatible,
        filenameORI = filenameORI,
        filenameRSR = filenameRSR,
        filenameRXT = filenameRXT,
        sku = sku,
        productId = productId,
        isTakeOverCompatible = isTakeOverCompatible,
        supportsSecurityOnly = supportsSecurityOnly,
        hasOEMRemoteFunctionality = hasOEMRemoteFunctionality,
        supportsTemperatureSensor = supportsTemperatureSensor,
        computedCoreVersion = computedCoreVersion,
        supportsManualTransmission = supportsManualTransmission,
        supportsD2D2 = supportsD2D2,
    )
