/*
 * Maps every DbFamilyD2dType object to a byte through an exhaustive when: both Rsr kits give 0x03,
 * Oem gives 0x02, both Standard types give 0x01, and None gives null.
 */
@file:JvmName("DbFamilyD2dTypeKt")

package com.ixsafen.voxxblesdk.digital.installer.enumerator

val DbFamilyD2dType.rftdValue
    get() = when (this) {
        DbFamilyD2dType.Rsr.DigitalRfKit,
        DbFamilyD2dType.Rsr.SmartStartPro -> 0x03.toByte()

        DbFamilyD2dType.Rsr.Oem -> 0x02.toByte()
        DbFamilyD2dType.Standard.D2d -> 0x01.toByte()
        DbFamilyD2dType.Standard.D2di -> 0x01.toByte()
        DbFamilyD2dType.Rsr.None -> null
    }
