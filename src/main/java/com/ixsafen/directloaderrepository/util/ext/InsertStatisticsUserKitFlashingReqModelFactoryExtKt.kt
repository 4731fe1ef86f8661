/*
 * Maps outcomes and settings of a digital-system flash onto the statistics API's enums and error
 * text. Each when over an SDK type lists every case with no else, so a new case there stops
 * compilation until it is mapped here.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderapi.enumerator.ApiD2dType
import com.ixsafen.directloaderapi.enumerator.ApiFlashResult
import com.ixsafen.directloaderapi.enumerator.ApiInstallType
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.DbFamilyD2dType
import com.ixsafen.voxxblesdk.digital.installer.usecase.FlashDigitalSystemUseCaseException

/**
 * Yields text like "[IOException] - reason", using localizedMessage when message is null.
 */
internal fun Throwable.toApiDescription() = "[${javaClass.simpleName}] - ${message ?: localizedMessage}"

/**
 * Called on a nullable receiver: a null exception means the flash finished and maps to SUCCESS.
 */
internal fun FlashDigitalSystemUseCaseException?.toFlashResult(): ApiFlashResult {
    return when (this) {
        is FlashDigitalSystemUseCaseException.ModuleIsDifferentFromInitialDump -> ApiFlashResult.FAILED_AT_REDUMP
        is FlashDigitalSystemUseCaseException.WritingNvfs -> ApiFlashResult.FAILED_AT_WRITE_SOME_VARIABLE
        is FlashDigitalSystemUseCaseException.WritingFirmware -> ApiFlashResult.FAILED_AT_FIRMWARE
        is FlashDigitalSystemUseCaseException.CleaningNvfsVariables -> ApiFlashResult.FAILED_AT_RESET_ALL_VARIABLES
        null -> ApiFlashResult.SUCCESS
    }
}

internal fun DbFamilyD2dType.toApiD2dType(): ApiD2dType {
    return when (this) {
        DbFamilyD2dType.Rsr.Oem -> ApiD2dType.RSR_OEM
        DbFamilyD2dType.Rsr.DigitalRfKit -> ApiD2dType.RSR_DIGITAL_RF_KIT_D2D2
        DbFamilyD2dType.Rsr.SmartStartPro -> ApiD2dType.RSR_SMART_START_PRO_D2D1
        DbFamilyD2dType.Rsr.None -> ApiD2dType.NONE
        DbFamilyD2dType.Standard.D2di -> ApiD2dType.STANDARD_D2DI
        DbFamilyD2dType.Standard.D2d -> ApiD2dType.STANDARD_D2D
    }
}

/**
 * A change of an existing install gives CHANGE whatever the firmware. A new install gives UNKNOWN
 * when firmware is null or neither analog nor digital, and NEW_ANALOG wins if both flags are set.
 */
internal fun DigitalDeviceInstallationDataModel.getApiInstallType(): ApiInstallType {
    return when {
        isNew && firmware?.isAnalogFirmware == true -> ApiInstallType.NEW_ANALOG
        isNew && firmware?.isDigitalFirmware == true -> ApiInstallType.NEW_DIGITAL
        !isNew -> ApiInstallType.CHANGE
        else -> ApiInstallType.UNKNOWN
    }
}
