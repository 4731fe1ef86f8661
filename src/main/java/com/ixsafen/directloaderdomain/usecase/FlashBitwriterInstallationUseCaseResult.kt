/*
 * Enumerates, as a sealed hierarchy, the states a bitwriter flashing run can report: start and
 * done markers for initializing, reading module data and writing configuration, a progress value
 * while writing, the validation outcome, and a final result with the dump and timings.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import kotlin.time.Duration

sealed class FlashBitwriterInstallationUseCaseResult {
    data object Initializing : FlashBitwriterInstallationUseCaseResult()
    data object InitializingDone : FlashBitwriterInstallationUseCaseResult()
    data object ReadingModuleData : FlashBitwriterInstallationUseCaseResult()
    data object ReadingModuleDataDone : FlashBitwriterInstallationUseCaseResult()
    data class WritingConfiguration(val progress: Double) : FlashBitwriterInstallationUseCaseResult()
    data object WritingConfigurationDone : FlashBitwriterInstallationUseCaseResult()
    data object FlashDataValidationSuccess : FlashBitwriterInstallationUseCaseResult()
    data object InvalidFlashedData : FlashBitwriterInstallationUseCaseResult()
    /**
     * Done is a plain class, not a data class, so two instances are equal only by reference.
     */
    class Done(
        val dump: NvfsDumpResponseModel,
        val totalDuration: Duration,
        val writingDuration: Duration,
        val readingModuleDataDuration: Duration
    ) : FlashBitwriterInstallationUseCaseResult()
}
