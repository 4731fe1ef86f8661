/*
 * Exception for a failed NVFS response that holds the status, which may be null.
 */
package com.ixsafen.voxxblesdk.digital.exception

import com.ixsafen.voxxblesdk.digital.NvfsResponseStatus
import com.ixsafen.voxxbyteutils.ext.printableString

/**
 * The packet appears only in the message and is not kept as a field.
 */
class NvfsException(val responseStatus: NvfsResponseStatus?, packet: ByteArray) :
    Exception("NVFS has returned an error. ($responseStatus) - Packet: ${packet.printableString()}")
