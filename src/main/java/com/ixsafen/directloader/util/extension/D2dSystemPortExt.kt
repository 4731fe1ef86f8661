/*
 * Maps each D2D system port to its display string resource; the when has no else, so a new
 * constant must be added here.
 */
package com.ixsafen.directloader.util.extension

import com.ixsafen.directloader.R
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort

val D2dSystemPort.localizedStringId
    get() = when (this) {
        D2dSystemPort.SMART_START -> R.string.smartstart
        D2dSystemPort.CONTROL_CENTER_SENSORS -> R.string.control_center_sensors
        D2dSystemPort.EXTERNAL_BYPASS -> R.string.third_party_bypass
        D2dSystemPort.INVALID -> R.string.invalid
    }
