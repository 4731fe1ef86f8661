/*
 * Models a one-byte bus address: from maps the three reserved bytes to named objects and wraps any
 * other byte in Specific.
 */
package com.ixsafen.voxxblesdk.digital.enumerator

sealed class BusAddressId(val value: Byte) {
    data object Any : BusAddressId(ANY_VALUE)
    data object Auto : BusAddressId(AUTO_VALUE)
    data object MainModule : BusAddressId(MAIN_MODULE_VALUE)
    /**
     * Specific is not a data class, so two instances holding the same byte are not equal; compare
     * value instead.
     */
    class Specific(value: Byte) : BusAddressId(value)

    companion object {
        fun from(value: Byte): BusAddressId {
            return when (value) {
                AUTO_VALUE -> Auto
                MAIN_MODULE_VALUE -> MainModule
                ANY_VALUE -> Any
                else -> Specific(value)
            }
        }

        private const val ANY_VALUE: Byte = -1
        private const val AUTO_VALUE: Byte = 0
        private const val MAIN_MODULE_VALUE: Byte = -2
    }
}
