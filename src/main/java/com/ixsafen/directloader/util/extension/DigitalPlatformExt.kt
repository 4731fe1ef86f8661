/*
 * Maps each digital platform to its display string resource; Mini models use the plain DS3 or DS4
 * label, while Plus models have their own. The JvmName on the function form stops its JVM name
 * from clashing with the property getter.
 */
package com.ixsafen.directloader.util.extension

import com.ixsafen.directloader.R
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform

val DigitalPlatform.localizedStringId
    get() = when (this) {
        DigitalPlatform.DS4_MINI -> R.string.ds4
        DigitalPlatform.DS4_PLUS -> R.string.ds4_plus
        DigitalPlatform.DS3_MINI -> R.string.ds3
        DigitalPlatform.DS3_PLUS -> R.string.ds3_plus
        DigitalPlatform.CM_800 -> R.string.cm_800
        DigitalPlatform.DBALL2 -> R.string.dball2
        DigitalPlatform.DB3 -> R.string.db3
        DigitalPlatform.BITWRITER -> R.string.bitwriter
        DigitalPlatform.UNKNOWN -> R.string.unknown
    }

/**
 * Function form of [localizedStringId].
 */
@JvmName("getLocalizedStringIdOf")
fun DigitalPlatform.getLocalizedStringId(): Int = localizedStringId
