/*
 * Holds the record of one flashing run: platform, product and kit identifiers, optional vehicle,
 * firmware and remote identifiers, option flags, error details, step durations and sync state.
 */
package com.ixsafen.directloaderrepository.model

import java.time.Instant
import java.util.UUID

/**
 * Equality, hashCode and copy cover every field, including id. Among the used flags, only
 * usedFactoryReset is non-null, so in the others null is a third state distinct from false.
 */
data class DigitalSystemFlashingResultModel(
    val id: UUID,
    val date: Instant,
    val platformId: Int,
    val productId: Int,
    val vehicleId: Int?,
    val firmwareId: Int?,
    val kitId: Int,
    val remoteBrandId: Int?,
    val remoteId: Int?,
    val remoteFirmwareId: Int?,
    val usedSmartStart: Boolean?,
    val usedRsr: Boolean?,
    val used3XLockStart: Boolean?,
    val usedStandard: Boolean?,
    val usedManualTransmission: Boolean?,
    val usedThirdParty: Boolean?,
    val usedBpThirdParty: Boolean?,
    val usedFactoryReset: Boolean,
    val usedD2di: Boolean?,
    val usedRf: Boolean?,
    val kitDump: String,
    val cleaningErrorDetails: String?,
    val writingConfigurationErrorDetails: String?,
    val writingFirmwareFailDetails: String?,
    val tag: String?,
    val flashResult:Int,
    val installType: Int,
    val systemType: Int,
    val d2dType: Int,
    val tempSensor: Int?,
    val cleaningDuration: Long,
    val writingConfigurationDuration: Long,
    val writingFirmwareDuration: Long,
    val syncDate: Instant?,
    val directechsInstallId: Long?,
    val syncRetries: Int,
)
