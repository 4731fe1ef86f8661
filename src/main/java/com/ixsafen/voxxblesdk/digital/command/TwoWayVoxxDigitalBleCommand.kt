/*
 * Base for commands that wait for a parsed reply. It sets a 5-second write timeout and a 10-second
 * command timeout and leaves request building and parsing to subclasses.
 */
package com.ixsafen.voxxblesdk.digital.command

import java.util.concurrent.TimeUnit

abstract class TwoWayVoxxDigitalBleCommand<RES : IVoxxDigitalBleCommandResponse>
    : BaseVoxxDigitalBleCommand<RES>()
{
    override var writeTimeout: Long =  5L
    override val writeTimeoutUnit: TimeUnit = TimeUnit.SECONDS
    override var commandTimeout: Long = 10L
    override var commandTimeoutUnit: TimeUnit = TimeUnit.SECONDS

}
