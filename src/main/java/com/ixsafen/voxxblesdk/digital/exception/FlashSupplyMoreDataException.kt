/*
 * Exception carrying a command's error byte and the packet, both of which are also written into
 * its message.
 */
package com.ixsafen.voxxblesdk.digital.exception

import com.ixsafen.voxxbyteutils.ext.printableString

class FlashSupplyMoreDataException(val errorCode: Byte, val packet: ByteArray) :
    Exception("The command has returned the error: (${byteArrayOf(errorCode).printableString()}) - Packet: ${packet.printableString()}")
