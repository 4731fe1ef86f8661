/*
 * Gives each command a random UUID when it is constructed, auto-delayed writes with the 30 ms
 * default, and a dispose that does nothing.
 */
package com.ixsafen.voxxblesdk.digital.command

import java.util.UUID

abstract class BaseVoxxDigitalBleCommand<RES : IVoxxDigitalBleCommandResponse>
    : IVoxxDigitalBleCommand<RES> {

    override val internalCommandId: UUID = UUID.randomUUID()
    override var writeControlFlowType: WriteControlFlowType = WriteControlFlowType.AutoDelayed()

    override fun dispose() {
    }
}
