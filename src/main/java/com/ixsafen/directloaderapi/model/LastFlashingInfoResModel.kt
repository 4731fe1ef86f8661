/*
 * Immutable record of one flashing: the firmware, the vehicle, who flashed it and when, held as an
 * Instant.
 */
package com.ixsafen.directloaderapi.model

import java.time.Instant

/**
 * Only vehicleImageUrl, rfId and rfProductLineId accept null.
 */
data class LastFlashingInfoResModel(
    val firmwareId: Int,
    val firmwareName: String,
    val vehicleYear: Int,
    val vehicleMakeId: Int,
    val vehicleMake: String,
    val vehicleId: Int,
    val vehicleModel: String,
    val vehicleImageUrl: String?,
    val flashedDate: Instant,
    val flashedBy: String,
    val rfId: Int?,
    val rfProductLineId: Int?
)
