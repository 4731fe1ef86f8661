/*
 * Closed hierarchy of BLE client errors, so a when over its subclasses can be exhaustive. Command
 * failures carry the command, the response type and the packets written and received, while
 * connection and lifecycle cases carry at most a cause.
 */
package com.ixsafen.voxxblesdk.digital.exception

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommand
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType

/**
 * Built with no message, and no subclass here supplies one, so the type itself identifies the
 * error.
 */
sealed class VoxxDigitalBleException : Exception() {
    class CommandResultException(
        val responseType: CommandType?,
        val command: IVoxxDigitalBleCommand<*>,
        val receivedData: ByteArray? = null
    ) : VoxxDigitalBleException() {
        /**
         * The setters are internal, so the cause and packet logs can be filled in only within this
         * module after creation; both lists start empty.
         */
        var innerException: Throwable? = null
            internal set
        var writtenPackets: List<ByteArray> = emptyList()
            internal set
        var receivedPackets: List<ByteArray> = emptyList()
            internal set
    }

    class Unknown(
        val innerException: Throwable,
        val writtenPackets: List<ByteArray>,
        val receivedPackets: List<ByteArray>
    ) : VoxxDigitalBleException()

    class UnableToConnect(val innerException: Throwable?) : VoxxDigitalBleException()

    class ClientDisposed : VoxxDigitalBleException()

    class CommandDisposed : VoxxDigitalBleException()

    class DeviceNotFound : VoxxDigitalBleException()

    class DeviceNotConnected : VoxxDigitalBleException()

    class InvalidDeviceMacAddress : VoxxDigitalBleException()
}
