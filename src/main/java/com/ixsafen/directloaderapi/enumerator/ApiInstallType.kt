/*
 * Maps install-type codes 1 to 5 to enum constants; from returns null for any other code.
 */
package com.ixsafen.directloaderapi.enumerator

enum class ApiInstallType(val value: Int) {
    CHANGE(1),
    RELOAD(2),
    NEW_ANALOG(3),
    NEW_DIGITAL(4),
    UNKNOWN(5);

    companion object {
        fun from(code: Int) = ApiInstallType.values().firstOrNull { it.value == code }
    }
}
