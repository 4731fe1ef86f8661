/*
 * Translates the SDK's system type into the statistics API's system type.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderapi.enumerator.ApiSystemType
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType

/**
 * NOT_SET and NONE both become UNKNOWN, so the API cannot tell them apart. The when has no else,
 * so a new SDK value breaks compilation.
 */
internal fun SystemType.toApi(): ApiSystemType {
    return when (this) {
        SystemType.NOT_SET -> ApiSystemType.UNKNOWN
        SystemType.REMOTE_START -> ApiSystemType.REMOTE_START
        SystemType.SECURITY_SYSTEM -> ApiSystemType.SECURITY
        SystemType.CONVENIENCE_AND_FLEET -> ApiSystemType.CONVENIENCE_AND_FLEET
        SystemType.REMOTE_START_SECURITY -> ApiSystemType.REMOTE_START_SECURITY
        SystemType.DBALL -> ApiSystemType.DBALL
        SystemType.NONE -> ApiSystemType.UNKNOWN
    }
}
