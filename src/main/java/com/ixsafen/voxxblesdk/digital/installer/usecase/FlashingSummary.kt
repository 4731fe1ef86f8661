/*
 * Records how long each phase of a flash took and sums them into a total. totalFlashingTime is
 * recomputed from the five phase durations on every read, and toString prints each phase on its
 * own line via getElapsedText, then a divider and the total.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.util.extension.getElapsedText
import kotlin.time.Duration

/**
 * The constructor is internal, so code outside this module can read a summary but cannot build
 * one.
 */
data class FlashingSummary internal constructor(
    val totalTimeInitializing: Duration,
    val totalTimeValidating: Duration,
    val totalTimeWritingNvfs: Duration,
    val totalTimeWritingFirmware: Duration,
    val totalTimeFinalizing: Duration
) {

    /**
     * Example: phases of 2s, 5s, 30s, 60s and 3s give a total of 100s.
     */
    val totalFlashingTime: Duration
        get() = totalTimeInitializing +
            totalTimeValidating +
            totalTimeWritingNvfs +
            totalTimeWritingFirmware +
            totalTimeFinalizing

    override fun toString(): String {
        return buildString {
            append("Total Time Initializing: ${totalTimeInitializing.getElapsedText()}")
            append("\n")
            append("Total Time Validating: ${totalTimeValidating.getElapsedText()}")
            append("\n")
            append("Total Time Writing Nvfs: ${totalTimeWritingNvfs.getElapsedText()}")
            append("\n")
            append("Total Time Writing Firmware: ${totalTimeWritingFirmware.getElapsedText()}")
            append("\n")
            append("Total Time Finalizing: ${totalTimeFinalizing.getElapsedText()}")
            append("\n------------\n")
            append("Total Time: ${totalFlashingTime.getElapsedText()}")
            append("\n")
        }
    }
}
