/*
 * Buckets an RSSI reading into five strength levels by comparing it against fixed thresholds.
 */
package com.ixsafen.voxxblesdk.enumerator

enum class RssiSignalStrength {
    VERY_WEAK,
    WEAK,
    MEDIUM,
    HIGH,
    HIGHEST;

    companion object {

        private const val VERY_WEAK_SIGNAL_THRESHOLD = -95
        private const val WEAK_SIGNAL_THRESHOLD = -85
        private const val MEDIUM_SIGNAL_THRESHOLD = -75
        private const val HIGH_SIGNAL_THRESHOLD = -65

        /**
         * Thresholds are checked from lowest upward, each bound inclusive: -95 gives VERY_WEAK,
         * -90 gives WEAK, -65 gives HIGH, -64 gives HIGHEST.
         */
        fun from(rssi: Int): RssiSignalStrength {
            return when {
                rssi <= VERY_WEAK_SIGNAL_THRESHOLD -> VERY_WEAK
                rssi <= WEAK_SIGNAL_THRESHOLD -> WEAK
                rssi <= MEDIUM_SIGNAL_THRESHOLD -> MEDIUM
                rssi <= HIGH_SIGNAL_THRESHOLD -> HIGH
                else -> HIGHEST
            }
        }
    }
}
