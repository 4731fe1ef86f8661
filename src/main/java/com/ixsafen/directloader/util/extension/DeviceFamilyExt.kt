/*
 * Maps each device family to its display string resource; KS1BT uses the same label as
 * CM800_FAMILY, and UNKNOWN has its own.
 */
package com.ixsafen.directloader.util.extension

import com.ixsafen.directloader.R
import com.ixsafen.voxxblesdk.digital.enumerator.DeviceFamily

val DeviceFamily.localizedStringId
    get() = when (this) {
        DeviceFamily.CM800_FAMILY -> R.string.cm800_family
        DeviceFamily.DB_FAMILY -> R.string.db_family
        DeviceFamily.DS_FAMILY -> R.string.ds_family
        DeviceFamily.BITWRITER -> R.string.bitwriter
        DeviceFamily.KS1BT -> R.string.cm800_family
        DeviceFamily.UNKNOWN -> R.string.unknown_family
    }
