/*
 * Converts a recorded digital-system flashing result into a row for the local database and into a
 * request body for the statistics API. The database mapping carries every field across. The API
 * mapping renames some fields and replaces nulls with defaults. It leaves out durations,
 * temperature, cleaning details and sync bookkeeping.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderapi.enumerator.ApiD2dType
import com.ixsafen.directloaderapi.enumerator.ApiFlashResult
import com.ixsafen.directloaderapi.enumerator.ApiInstallType
import com.ixsafen.directloaderapi.enumerator.ApiSystemType
import com.ixsafen.directloaderapi.model.req.InsertStatisticsUserKitFlashingReqModel
import com.ixsafen.directloaderpersistence.database.model.DigitalSystemFlashingResultDbModel
import com.ixsafen.directloaderrepository.model.DigitalSystemFlashingResultModel

/**
 * The id becomes its string form, and date and syncDate become epoch milliseconds, with a null
 * syncDate kept null. Nullable flags are stored as they are, so the row can still tell unset from
 * false.
 */
fun DigitalSystemFlashingResultModel.toDbModel(): DigitalSystemFlashingResultDbModel =
    DigitalSystemFlashingResultDbModel(
        id = id.toString(),
        date = date.toEpochMilli(),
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
        syncDate = syncDate?.toEpochMilli(),
        directechsInstallId = directechsInstallId,
        syncRetries = syncRetries,
    )

/**
 * When an enum's from returns null, installType and systemType fall back to UNKNOWN, d2dType to
 * NONE and flashResult to FAILED_FIRMWARE_FLASH. Every nullable used flag becomes false except
 * usedFactoryReset, which is passed through as is. isWriteSuccess is derived: a null or blank
 * writingConfigurationErrorDetails gives true, while text such as "timeout" gives false and is
 * also sent as writeFailDetails.
 */
fun DigitalSystemFlashingResultModel.toApi(): InsertStatisticsUserKitFlashingReqModel =
    InsertStatisticsUserKitFlashingReqModel(
        installType = ApiInstallType.from(installType) ?: ApiInstallType.UNKNOWN,
        vehicleId = vehicleId,
        firmwareId = firmwareId,
        platformId = platformId,
        productId = productId,
        flashResult = ApiFlashResult.from(flashResult) ?: ApiFlashResult.FAILED_FIRMWARE_FLASH,
        kitId = kitId,
        rfId = remoteId,
        usedSmartStart = usedSmartStart ?: false,
        usedRsr = usedRsr ?: false,
        used3XLockStart = used3XLockStart ?: false,
        usedStandard = usedStandard ?: false,
        rfFirmwareId = remoteFirmwareId,
        rfProductLineId = remoteBrandId,
        kitDump = kitDump,
        usedManual = usedManualTransmission ?: false,
        usedRf = usedRf ?: false,
        isWriteSuccess = writingConfigurationErrorDetails.isNullOrBlank(),
        writeFailDetails = writingConfigurationErrorDetails,
        usedThirdParty = usedThirdParty ?: false,
        usedBpThirdParty = usedBpThirdParty ?: false,
        usedD2di = usedD2di ?: false,
        flashFirmwareFailDetails = writingFirmwareFailDetails,
        tag = tag,
        systemType = ApiSystemType.from(systemType) ?: ApiSystemType.UNKNOWN,
        d2dType = ApiD2dType.from(d2dType) ?: ApiD2dType.NONE,
        usedFactoryReset = usedFactoryReset,
    )
