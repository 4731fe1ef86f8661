package com.ixsafen.directloaderrepository

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.ds4.whitelist.WhitelistReadCommand
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.PhoneId
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import io.reactivex.rxjava3.core.Single

/**
 * Talks to the device over the supplied BLE connection; pair has no implementation yet.
 */
class Ds4WhitelistRepositoryImpl : Ds4WhitelistRepository {

    /**
     * Calling this throws NotImplementedError at once instead of returning a failing Single.
     */
    override fun pair(phoneId: PhoneId): Single<ByteArray> {
        TODO("Not yet implemented")
    }

    /**
     * Reads all whitelisted/trusted devices from the in-dash system.
     * The system will supply the phones which are currently allowed to communicate with the in-dash system
     */
    override fun read(connection: VoxxDigitalBleConnection): Single<List<WhitelistTrustedDevice>> =
        connection
            .sendCommand(WhitelistReadCommand())
            .ignoreProgressEvents()
            .firstOrError()
            .map { it.res.trustedDevices }
}
