/*
 * Maps each installer system type to the string resource ID of its label. The when must cover
 * every type to compile.
 */
package com.ixsafen.directloader.util.extension

import androidx.annotation.StringRes
import com.ixsafen.directloader.R
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

/**
 * Get the string Id for a given system type
 */
@get:StringRes
val SystemType.localizedStringId: Int
    get() = when (this) {
        SystemType.NONE -> R.string.none
        SystemType.CONVENIENCE_AND_FLEET -> R.string.convenience_and_fleet
        SystemType.REMOTE_START -> R.string.remote_start
        SystemType.SECURITY_SYSTEM -> R.string.security_only
        SystemType.REMOTE_START_SECURITY -> R.string.remote_start_plus_security
        // NONE and NOT_SET are separate cases with separate labels, so an unset type is never
        // shown as none.
        SystemType.NOT_SET -> R.string.not_set
        SystemType.DBALL -> R.string.dball
    }
