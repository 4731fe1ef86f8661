/*
 * Abstract command base with a write timeout of 5 and a command timeout of 10, whose units are
 * left to subclasses.
 */
package com.ixsafen.voxxblesdk.digital.command

abstract class BaseDigitalCommand<RES : IVoxxDigitalBleCommandResponse>
    : IVoxxDigitalBleCommand<RES> {
    override val writeTimeout: Long = 5L
    override val commandTimeout: Long = 10L
}
