/*
 * Removes a whitelist entry by first validating the trusted device locally, and only then sending
 * a delete command keyed by its index. A validation failure surfaces as an error of the returned
 * Completable, so the command is never subscribed to for an invalid device.
 */
package com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.ds4.whitelist.WhitelistDeleteCommand
import com.ixsafen.voxxblesdk.digital.exception.validation.ds4.WhitelistDeleteValidationException
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxblesdk.digital.validation.ds4.whitelist.WhitelistTrustedDeviceDeleteValidation

import io.reactivex.rxjava3.core.Completable

internal class Ds4WhitelistDeleteTrustedDeviceUseCaseImpl : Ds4WhitelistDeleteTrustedDeviceUseCase {

    override fun delete(
        trustedDevice: WhitelistTrustedDevice,
        connection: VoxxDigitalBleConnection
    ): Completable {
        // The delete command is built when this method runs, but andThen subscribes to it only
        // after validation completes; emitted values are dropped.
        return validate(trustedDevice)
            .andThen(connection.sendCommand(WhitelistDeleteCommand(trustedDevice.index))
                .ignoreProgressEvents()
                .ignoreElements())
    }

    private fun validate(trustedDevice: WhitelistTrustedDevice): Completable {
        return Completable.fromAction {
            WhitelistTrustedDeviceDeleteValidation.validate(trustedDevice)
                .takeIf { it.isNotEmpty() }
                ?.let { throw WhitelistDeleteValidationException(it) }
        }
    }
}
