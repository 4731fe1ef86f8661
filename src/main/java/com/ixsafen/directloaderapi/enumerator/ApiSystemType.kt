/*
 * Maps system-type codes to enum constants; from(-1) yields UNKNOWN, while an unlisted code such
 * as 5 yields null.
 */
package com.ixsafen.directloaderapi.enumerator

enum class ApiSystemType(val value: Int) {
    UNKNOWN(-1),
    CONVENIENCE_AND_FLEET(0),
    REMOTE_START(1),
    SECURITY(2),
    REMOTE_START_SECURITY(3),
    DBALL(24);

    companion object {
        fun from(code: Int) = ApiSystemType.values().firstOrNull { it.value == code }
    }
}
