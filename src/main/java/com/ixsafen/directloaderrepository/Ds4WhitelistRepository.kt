package com.ixsafen.directloaderrepository

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.PhoneId
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice
import io.reactivex.rxjava3.core.Single

/**
 * Handles the list of phones a DS4 device trusts, both pairing new ones and reading the current
 * set.
 */
interface Ds4WhitelistRepository {
    /**
     * @param phoneId contains the generated data which can be send to the ds4 device
     */
    fun pair(phoneId: PhoneId): Single<ByteArray>

    /**
     * Needs an open connection because the list is read from the device itself, not from the
     * server.
     */
    fun read(connection: VoxxDigitalBleConnection): Single<List<WhitelistTrustedDevice>>
}
