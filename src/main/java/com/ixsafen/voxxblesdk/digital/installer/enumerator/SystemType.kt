/*
 * Resolves a byte to a system type by matching its toUnsignedInt value against each entry's value,
 * returning null when nothing matches; only REMOTE_START and REMOTE_START_SECURITY report
 * remote-start support.
 */
package com.ixsafen.voxxblesdk.digital.installer.enumerator

import com.ixsafen.voxxbyteutils.ext.toUnsignedInt

enum class SystemType(val value: Int) {
    NONE(-1),
    CONVENIENCE_AND_FLEET(0),
    REMOTE_START(1),
    SECURITY_SYSTEM(2),
    REMOTE_START_SECURITY(3),
    NOT_SET(255),
    DBALL(0x18),
    ;

    companion object {
        fun from(byte: Byte) = byte.toUnsignedInt().let { b -> entries.find { it.value == b } }
    }

    val supportsRemoteStart: Boolean
        get() = this == REMOTE_START || this == REMOTE_START_SECURITY
}
