/*
 * Packet exception for an unrecognised command type given either as a number or as text; only the
 * matching value field is set, and the other stays null.
 */
package com.ixsafen.voxxblesdk.digital.exception

class InvalidPacketTypeException : PacketException {
    var intValue: Int? = null
    var stringValue: String? = null
    /**
     * Kept only here and never passed to PacketException, so sourceThrowable stays null.
     */
    val innerException: Throwable?

    constructor(intValue: Int, innerException: Throwable?)
            : super("Invalid CommandType Type ($intValue)") {
        this.intValue = intValue
        this.innerException = innerException
    }

    constructor(strValue: String, innerException: Throwable?)
            : super("Invalid CommandType Type ($strValue)") {
        this.stringValue = strValue
        this.innerException = innerException
    }
}
