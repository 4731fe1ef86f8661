/*
 * Plain data holder, not a Room entity, for one flashing result; nullable fields allow a missing
 * transmitter, error details, tag, sync date or install id.
 */
package com.ixsafen.directloaderpersistence.database.model

internal data class BitwriterFlashingResultDbModel(
    val id: String,
    val date: Long,
    val platform: String,
    val configVersion: String,
    val configuredTransmitters: Int,
    val flashedTransmitter: Int?,
    val remoteStarterData: String,
    val flashResult: Int,
    val errorClass: String?,
    val errorMessage: String?,
    val tag: String?,
    val syncDate: Long?,
    val directechsInstallId: Long?,
)
