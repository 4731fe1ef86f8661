/*
 * Internal enum that pairs each firmware feature with a string name.
 */
package com.ixsafen.voxxblesdk.digital.installer.enumerator

internal enum class FirmwareFeature(val privateName: String) {
    RS_FEAT_3X_LOCK_START_DEF("RS_FEAT_3X_LOCK_START_DEF"),
}
