/*
 * Renames a whitelist entry by validating the index and new name locally, then sending a rename
 * command over the connection. The device-based overload just forwards the entry's index, so both
 * paths share one validation and send sequence.
 */
package com.ixsafen.voxxblesdk.digital.usecase.ds4.whitelist

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.ds4.whitelist.WhitelistRenameCommand
import com.ixsafen.voxxblesdk.digital.exception.validation.ds4.WhitelistRenameValidationException
import com.ixsafen.voxxblesdk.digital.model.ds4.whitelist.WhitelistTrustedDevice
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxblesdk.digital.validation.ds4.whitelist.WhitelistTrustedDeviceRenameValidation

import io.reactivex.rxjava3.core.Completable

internal class Ds4WhitelistRenameTrustedDeviceUseCaseImpl : Ds4WhitelistRenameTrustedDeviceUseCase {

    override fun rename(
        trustedDevice: WhitelistTrustedDevice,
        newName: String,
        connection: VoxxDigitalBleConnection
    ): Completable = rename(trustedDevice.index, newName, connection)

    /**
     * A validation error ends the Completable before the rename command is subscribed; command
     * output is discarded, so only completion or failure reaches the caller.
     */
    override fun rename(index: Int, newName: String, connection: VoxxDigitalBleConnection): Completable {
        return validate(index, newName)
            .andThen(connection
                .sendCommand(WhitelistRenameCommand(index, newName))
                .ignoreProgressEvents()
                .ignoreElements()
            )
    }

    private fun validate(index: Int, newName: String): Completable {
        return Completable.fromAction {
            // An empty result means the input passed; otherwise the returned issues are wrapped in
            // the exception, which fromAction turns into onError.
            WhitelistTrustedDeviceRenameValidation.validate(index, newName)
                .takeIf { it.isNotEmpty() }
                ?.let { throw WhitelistRenameValidationException(it) }
        }
    }

}
