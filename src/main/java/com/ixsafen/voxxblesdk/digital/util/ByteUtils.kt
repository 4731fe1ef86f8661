package com.ixsafen.voxxblesdk.digital.util

import com.ixsafen.voxxbyteutils.ext.isBitSet
import com.ixsafen.voxxbyteutils.ext.toUnsignedInt

internal object ByteUtils {

    const val DIGITAL_MANUFACTURER_INFO_OFFSET_IN_BYTE = 7

    const val INSTALLER_ALLOWED_BIT = 7

    const val PAIRING_MODE_BIT_1 = 0

    const val PAIRING_MODE_BIT_2 = 1

    const val PAIRING_MODE_BIT_3 = 2

    const val PAIRING_MODE_BIT_4 = 3

    const val CORRUPTED_FIRMWARE_PAIRING_MODE_BYTE = 0x8F

    const val CORRUPTED_FIRMWARE_INSTALLER_ALLOWED_BYTE = 0xCF

    /**
     * Returns true if the installer allowed bit is set in the manufacturer specific info byte contained in [byteArray];
     * false otherwise.
     */
    fun isInstallerAllowed(byteArray: ByteArray): Boolean =
        when {
            // The info byte is at index 7, so arrays shorter than 8 bytes always return false.
            byteArray.size <= DIGITAL_MANUFACTURER_INFO_OFFSET_IN_BYTE -> false
            else -> byteArray[DIGITAL_MANUFACTURER_INFO_OFFSET_IN_BYTE].isBitSet(INSTALLER_ALLOWED_BIT)
        }

    /**
     * Returns true if the installer allowed bit is set in the manufacturer specific info byte contained in [list];
     * false otherwise.
     */
    fun isInstallerAllowed(list: List<Byte>): Boolean =
        isInstallerAllowed(list.toByteArray())

    /**
     * Returns true if the pairing mode bits of the manufacturer specific info byte contained in [byteArray]
     * indicate pairing mode; false otherwise.
     */
    fun isPairingMode(byteArray: ByteArray): Boolean =
        when {
            // Pairing mode means the low nibble is exactly 0b0001; bits 4 to 7 are ignored, so
            // 0x01 and 0x81 both match.
            byteArray.size <= DIGITAL_MANUFACTURER_INFO_OFFSET_IN_BYTE -> false
            else -> {
                val infoByte = byteArray[DIGITAL_MANUFACTURER_INFO_OFFSET_IN_BYTE]
                infoByte.isBitSet(PAIRING_MODE_BIT_1) &&
                    !infoByte.isBitSet(PAIRING_MODE_BIT_2) &&
                    !infoByte.isBitSet(PAIRING_MODE_BIT_3) &&
                    !infoByte.isBitSet(PAIRING_MODE_BIT_4)
            }
        }

    /**
     * Returns true if the pairing mode bits of the manufacturer specific info byte contained in [list]
     * indicate pairing mode; false otherwise.
     */
    fun isPairingMode(list: List<Byte>): Boolean =
        isPairingMode(list.toByteArray())

    /**
     * Returns true if the manufacturer specific info byte contained in [byteArray] matches one of the
     * corrupted firmware values; false otherwise.
     */
    fun isCorruptedFirmwareAdvertised(byteArray: ByteArray): Boolean =
        when {
            byteArray.size <= DIGITAL_MANUFACTURER_INFO_OFFSET_IN_BYTE -> false
            else -> when (byteArray[DIGITAL_MANUFACTURER_INFO_OFFSET_IN_BYTE].toUnsignedInt()) {
                CORRUPTED_FIRMWARE_INSTALLER_ALLOWED_BYTE -> true
                CORRUPTED_FIRMWARE_PAIRING_MODE_BYTE -> true
                else -> false
            }
        }
}
