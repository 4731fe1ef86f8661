/*
 * Reads the XPressKit id from an NVFS dump's entries.
 */
package com.ixsafen.voxxblesdk.digital.installer.util.extension

import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.model.XPressKitId

public fun NvfsDumpResponseModel.getExpressKitId(): XPressKitId? {
    // Gives null when the dump has no such entry or parseOrNull returns null for its value.
    return entries[NvfsVariable.XPRESSKIT_ID.internalName]?.let { XPressKitId.parseOrNull(it.value) }
}
