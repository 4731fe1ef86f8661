/*
 * Models each stage a digital-system flash can report as a sealed hierarchy, so a `when` over it
 * must handle every case. Most stages are singleton objects. The cleaning and NVFS-writing stages
 * carry a Double progress value, firmware writing wraps that use case's result, and Done carries
 * the final payload.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

sealed class FlashingDigitalSystemProgress {

    data object Initializing : FlashingDigitalSystemProgress()

    data object InitializationComplete : FlashingDigitalSystemProgress()

    data object ExtractingFlashedData : FlashingDigitalSystemProgress()

    data class CleaningDevice(
        val progress: Double
    ) : FlashingDigitalSystemProgress()

    data object CleaningDeviceDone : FlashingDigitalSystemProgress()

    data object Validating : FlashingDigitalSystemProgress()

    data object ValidatingDone : FlashingDigitalSystemProgress()

    data object PreparingNvfsWrite : FlashingDigitalSystemProgress()

    data class WritingNvfs(
        val progress: Double
    ) : FlashingDigitalSystemProgress()

    data object WritingNvfsDone : FlashingDigitalSystemProgress()

    data class WritingFirmware(
        val result: WriteSystemFirmwareUseCaseResult
    ) : FlashingDigitalSystemProgress()

    data object WritingFirmwareDone : FlashingDigitalSystemProgress()

    /**
     * A plain class rather than a data class, so two Done instances are equal only when they are
     * the same object, not when their dump and summary match.
     */
    class Done(
        val updatedNvfsDump: NvfsDumpResponseModel,
        val flashingSummary: FlashingSummary
    ) : FlashingDigitalSystemProgress()
}
