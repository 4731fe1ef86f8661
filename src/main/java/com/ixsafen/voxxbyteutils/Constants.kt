/*
 * Shared integer constants for byte values and character codes, each held as an Int.
 */
package com.ixsafen.voxxbyteutils

object Constants {
    object Byte {
        const val ZERO: Int = 0x00
        const val FF: Int = 0xFF
        const val COLON: Int = ':'.code
        const val NEW_LINE: Int = '\n'.code
    }

    const val ONE_HUNDRED: Int = 100
}
