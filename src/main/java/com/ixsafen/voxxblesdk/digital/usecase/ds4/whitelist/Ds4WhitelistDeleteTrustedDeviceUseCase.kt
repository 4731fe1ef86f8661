/*
 * Declares the contract for removing a trusted device from a DS4 whitelist over a given BLE
 * connection, reported as a Completable.
 */
package com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice

import io.reactivex.rxjava3.core.Completable

interface Ds4WhitelistDeleteTrustedDeviceUseCase {
    fun delete(trustedDevice: WhitelistTrustedDevice, connection: VoxxDigitalBleConnection): Completable
}
