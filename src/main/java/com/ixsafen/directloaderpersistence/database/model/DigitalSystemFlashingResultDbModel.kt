package com.ixsafen.directloaderpersistence.database.model

/**
 * Persisted record of one flashing run. Being a data class, equality, hashCode and copy cover
 * every property, so two rows differ whenever any field differs. Nullable flags and ids keep "not
 * recorded" apart from false or zero. Only kitId, usedFactoryReset, kitDump, the durations and
 * syncRetries must always be given.
 */
data class DigitalSystemFlashingResultDbModel(
    val id: String,
    val date: Long,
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

    val flashResult: Int,
    val installType: Int,
    val systemType: Int,
    val d2dType: Int,
    val tempSensor: Int?,

    val cleaningDuration: Long,
    val writingConfigurationDuration: Long,
    val writingFirmwareDuration: Long,

    val syncDate: Long?,
    val directechsInstallId: Long?,
    val syncRetries: Int,
)
