/*
 * Base for commands that expect no reply. It uses a 5-second write timeout and a 10-second command
 * timeout. Its parser returns Done with EmptyResponseModel for every packet, so the first packet
 * received finishes the command.
 */
package com.ixsafen.voxxblesdk.digital.command

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection.CommandResult
import com.ixsafen.voxxblesdk.digital.model.EmptyResponseModel
import java.util.concurrent.TimeUnit

abstract class OneWayVoxxDigitalBleCommand
    : BaseVoxxDigitalBleCommand<EmptyResponseModel>()
{
    override var writeTimeout: Long = 5L
    override var writeTimeoutUnit: TimeUnit = TimeUnit.SECONDS
    override var commandTimeout: Long = 10L
    override var commandTimeoutUnit: TimeUnit = TimeUnit.SECONDS

    // The return type is non-null, narrowing the interface's nullable result, because a one-way
    // command never needs to keep waiting.
    override fun parsePacketReceivedForResult(
        packet: ByteArray
    ): CommandResult<EmptyResponseModel> {
        // no response is required
        return CommandResult.Done(EmptyResponseModel)
    }

}
