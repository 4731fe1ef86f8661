/*
 * Converts a stored flashing-result row into the repository's domain model in one pass, copying
 * most fields unchanged and converting only the identifier and the two timestamps. The id string
 * becomes a UUID, while date and syncDate go through the shared toInstant extension.
 */
package com.ixsafen.directloaderrepository.util.ext.db

import com.ixsafen.directloaderpersistence.database.model.DigitalSystemFlashingResultDbModel
import com.ixsafen.directloaderrepository.model.DigitalSystemFlashingResultModel
import com.ixsafen.voxxcore.util.extension.toInstant
import java.util.UUID

/**
 * transforms a [DigitalSystemFlashingResultDbModel] object into a [DigitalSystemFlashingResultModel] object
 */
fun DigitalSystemFlashingResultDbModel.toDomain(): DigitalSystemFlashingResultModel {
    // UUID.fromString throws IllegalArgumentException when the stored id is not a valid UUID
    // string, so a malformed row fails the whole conversion. date is converted unconditionally,
    // whereas syncDate uses a safe call, so a row that was never synced keeps null instead of
    // failing.
    return DigitalSystemFlashingResultModel(
        id = UUID.fromString(id),
        date = date.toInstant(),
        platformId = platformId,
        productId = productId,
        vehicleId = vehicleId,
        firmwareId = firmwareId,
        kitId = kitId,
        remoteBrandId = remoteBrandId,
        remoteId = remoteId,
        remoteFirmwareId = remoteFirmwareId,
        usedSmartStart = usedSmartStart,
        usedRsr = usedRsr,
        used3XLockStart = used3XLockStart,
        usedStandard = usedStandard,
        usedManualTransmission = usedManualTransmission,
        usedThirdParty = usedThirdParty,
        usedBpThirdParty = usedBpThirdParty,
        usedFactoryReset = usedFactoryReset,
        usedD2di = usedD2di,
        usedRf = usedRf,
        kitDump = kitDump,
        cleaningErrorDetails = cleaningErrorDetails,
        writingConfigurationErrorDetails = writingConfigurationErrorDetails,
        writingFirmwareFailDetails = writingFirmwareFailDetails,
        tag = tag,
        flashResult = flashResult,
        installType = installType,
        systemType = systemType,
        d2dType = d2dType,
        tempSensor = tempSensor,
        cleaningDuration = cleaningDuration,
        writingConfigurationDuration = writingConfigurationDuration,
        writingFirmwareDuration = writingFirmwareDuration,
        syncDate = syncDate?.toInstant(),
        directechsInstallId = directechsInstallId,
        syncRetries = syncRetries
    )
}
