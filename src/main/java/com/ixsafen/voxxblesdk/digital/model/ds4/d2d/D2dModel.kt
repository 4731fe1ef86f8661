/*
 * Reads the leading type byte of a D2D reply, maps it to a response type, and then takes
 * readBytes. The order of the property initializers fixes this read order.
 */
package com.ixsafen.voxxblesdk.digital.model.ds4.d2d

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.enumerator.D2dResponseMessageType

class D2dModel(decoder: PacketDecoder) {
    val responseTypeByte = decoder.readByte()
    val responseType = D2dResponseMessageType.from(responseTypeByte)
    val data = decoder.readBytes()
}
