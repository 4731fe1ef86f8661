/*
 * Gives each of three device types a name pattern ending in "*", and any other type an empty
 * string.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.voxxblesdk.enumerator.DeviceType

val DeviceType.defaultPrefixNames: String
    get() = when (this) {
        DeviceType.SYSTEM -> "DEI-*"
        DeviceType.DIRECTLOADER -> "DEIX*"
        DeviceType.PERIPHERAL -> "DEIP*"
        else -> ""
    }
