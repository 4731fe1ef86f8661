/*
 * Requests the extended status over the D2D forward path and turns a matching reply into a
 * D2dExtendedStatusResModel.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4.d2d

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.enumerator.D2dRequestMessageType
import com.ixsafen.voxxblesdk.digital.enumerator.D2dResponseMessageType
import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dExtendedStatusResModel

/**
 * BLE command used to interact with the d2d buffer and read the extended status packet.
 */
class D2dExtendedStatusCommand :BaseD2dCommand<D2dExtendedStatusResModel>() {

    override val requestType: D2dRequestMessageType = D2dRequestMessageType.REQ_EXTENDED_STATUS

    override val responseType: D2dResponseMessageType = D2dResponseMessageType.SET_EXTENDED_STATUS

    override fun processD2dPacket(
        decoder: PacketDecoder,
        originalPacket: ByteArray
    ): D2dExtendedStatusResModel? {
        // The first byte after the command type names the D2D reply kind. Only SET_EXTENDED_STATUS
        // is accepted, and the bytes the decoder then yields go into the model. Any other kind
        // returns null, so no result is produced.
        val responseType = D2dResponseMessageType.from(decoder.readByte())
        return if (responseType == D2dResponseMessageType.SET_EXTENDED_STATUS)
            D2dExtendedStatusResModel(decoder.readBytes()) else null
    }

}
