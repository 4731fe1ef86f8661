/*
 * Holds how long the firmware download, upload and install phases each took.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import kotlin.time.Duration

public data class WriteSystemFirmwareUseCaseResultDoneSummary(
    val downloadingFirmwareDuration: Duration,
    val uploadingFirmwareDuration: Duration,
    val installingFirmwareDuration: Duration,
)
