/*
 * Sends the LPC reset command, then sends the ZAP reset command for each non-progress result the
 * LPC reset yields, and keeps only completion or error.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.legacy.BitwriterResetLpcCommand
import com.ixsafen.voxxblesdk.digital.command.legacy.BitwriterResetZapCommand
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

internal class BitwriterEraseAllUseCaseImpl : BitwriterEraseAllUseCase {
    /**
     * An error from either command ends the Completable, and an LPC failure before any result
     * means the ZAP command is never sent.
     */
    override fun eraseAll(connection: VoxxDigitalBleConnection) =
        connection.sendCommand(BitwriterResetLpcCommand()).ignoreProgressEvents()
            .flatMap { connection.sendCommand(BitwriterResetZapCommand()).ignoreProgressEvents() }
            .ignoreElements()
}
