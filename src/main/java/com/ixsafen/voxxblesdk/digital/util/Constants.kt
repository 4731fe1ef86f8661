/*
 * Holds the shared BLE identifiers: a legacy byte marker, the GATT characteristic UUIDs, and the
 * prefixes or exact names of advertised devices.
 */
package com.ixsafen.voxxblesdk.digital.util

import java.util.UUID

internal data object Constants {

    data object Legacy {

        /**
         * 0xEF does not fit a signed Byte, so toByte() stores it as -17.
         */
        val EF = 0xEF.toByte()
    }

    data object BleDigitalCharacteristics {
        /**
         * Each UUID is parsed from its string only on first access.
         */
        val ACK_FROM: UUID by lazy { UUID.fromString("b4520107-a308-4e56-8a52-536c2ad07147") }
        val CONTROL_FROM: UUID by lazy { UUID.fromString("b4520102-a308-4e56-8a52-536c2ad07147") }
        val CONTROL_TO: UUID by lazy { UUID.fromString("b4520101-a308-4e56-8a52-536c2ad07147") }
        val DATA_FROM: UUID by lazy { UUID.fromString("b4520105-a308-4e56-8a52-536c2ad07147") }
        val DATA_TO: UUID by lazy { UUID.fromString("b4520104-a308-4e56-8a52-536c2ad07147") }
        val SECURITY_BIDIRECTIONAL: UUID by lazy { UUID.fromString("b4520108-a308-4e56-8a52-536c2ad07147") }
    }

    const val PERIPHERAL_NAME_PREFIX = "DEIP"

    const val DIRECTLOADER_NAME_PREFIX = "DEIX"

    const val SYSTEM_NAME_PREFIX = "DEI-"

    const val DFU_TARG_DEVICE_NAME = "DfuTarg"
}
