package com.ixsafen.voxxblesdk.digital.installer.provider

/**
 * Result of the firmware data fetching.
 */
sealed class FirmwareDataProvideResult {

    /**
     * Firmware data obtained.
     */
    class Done(val firmwareData: List<ByteArray>) : FirmwareDataProvideResult()

    /**
     * Data is downloading.
     */
    data class Downloading(val progress: Double) : FirmwareDataProvideResult()
}
