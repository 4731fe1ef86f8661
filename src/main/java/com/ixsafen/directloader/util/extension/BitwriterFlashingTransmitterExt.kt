/*
 * Formats a flashing transmitter for display: ALL becomes a localized string, and any other value
 * shows its code as text.
 */
package com.ixsafen.directloader.util.extension

import android.content.Context
import com.ixsafen.directloader.R
import com.ixsafen.voxxblesdk.digital.installer.enumerator.BitwriterFlashingTransmitter

fun BitwriterFlashingTransmitter.toString(context: Context) =
    when (this) {
        BitwriterFlashingTransmitter.ALL -> context.getString(R.string.all)
        else -> this.code.toString()
    }
