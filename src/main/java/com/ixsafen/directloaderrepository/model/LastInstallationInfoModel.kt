/*
 * Records one flashing: the firmware, the vehicle, and when and by whom; the image URL and both
 * remote ids are nullable.
 */
package com.ixsafen.directloaderrepository.model

import java.time.Instant

data class LastInstallationInfoModel(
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
    val remoteId: Int?,
    val remoteBrandId: Int?
)
