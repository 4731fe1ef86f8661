package com.ixsafen.directloader.util.extension

import androidx.annotation.StringRes
import com.ixsafen.directloader.R
import com.ixsafen.voxxblesdk.digital.enumerator.SystemVehicleTransmission

/**
 * Get the string Id for a given transmission type
 */
@get:StringRes
val SystemVehicleTransmission.localizedStringId: Int
    get() = when (this) {
        // Only automatic and manual exist. A new transmission value will not compile until it is
        // mapped here.
        SystemVehicleTransmission.AUTOMATIC -> R.string.automatic
        SystemVehicleTransmission.MANUAL -> R.string.manual
    }
