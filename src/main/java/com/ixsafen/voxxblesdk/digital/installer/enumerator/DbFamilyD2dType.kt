/*
 * Models D2D family types as a sealed hierarchy in which each object carries one byte: the
 * Standard objects hold 1 and 2, and the Rsr objects hold 0 and 3 to 5.
 */
package com.ixsafen.voxxblesdk.digital.installer.enumerator

sealed class DbFamilyD2dType(val data: Byte) {
    /**
     * D2D core
     */
    sealed class Standard(data: Byte) : DbFamilyD2dType(data) {
        data object D2d : Standard(1)
        data object D2di : Standard(2)
    }

    sealed class Rsr(data: Byte) : DbFamilyD2dType(data) {
        data object None : Rsr(0)
        data object Oem : Rsr(3)
        data object SmartStartPro : Rsr(4)
        data object DigitalRfKit : Rsr(5)
    }
}
