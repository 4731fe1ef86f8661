/*
 * Base exception for packet errors; packetData is mutable so the raw bytes can be attached after
 * construction.
 */
package com.ixsafen.voxxblesdk.digital.exception

open class PacketException(message: String, val sourceThrowable: Throwable? = null) :
    Exception(message) {
    var packetData: ByteArray? = null
}
