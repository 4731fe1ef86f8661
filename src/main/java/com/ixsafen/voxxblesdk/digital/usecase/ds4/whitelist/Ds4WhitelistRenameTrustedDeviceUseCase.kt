/*
 * Declares renaming of a DS4 whitelist trusted device over a BLE connection, addressed either by
 * the device object or directly by its index.
 */
package com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice

import io.reactivex.rxjava3.core.Completable

interface Ds4WhitelistRenameTrustedDeviceUseCase {
    fun rename(trustedDevice: WhitelistTrustedDevice, newName: String, connection: VoxxDigitalBleConnection): Completable
    fun rename(index: Int, newName: String, connection: VoxxDigitalBleConnection): Completable
}
