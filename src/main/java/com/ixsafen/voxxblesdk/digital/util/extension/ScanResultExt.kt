/*
 * Reads the installer, pairing-mode and corrupted-firmware flags from a scan result's raw
 * advertisement bytes by passing them to ByteUtils.
 */
package com.ixsafen.voxxblesdk.digital.util.extension

import com.polidea.rxandroidble3.scan.ScanResult
import com.ixsafen.voxxblesdk.digital.util.ByteUtils

/**
 * Each property parses the bytes again on every access.
 */
val ScanResult.isInstallerAllowed: Boolean
    get() = ByteUtils.isInstallerAllowed(scanRecord.bytes)

val ScanResult.isPairingMode: Boolean
    get() = ByteUtils.isPairingMode(scanRecord.bytes)

val ScanResult.isAdvertisingCorruptedFirmware: Boolean
    get() = ByteUtils.isCorruptedFirmwareAdvertised(scanRecord.bytes)
