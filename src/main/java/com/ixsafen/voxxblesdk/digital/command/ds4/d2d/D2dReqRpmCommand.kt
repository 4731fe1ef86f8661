/*
 * Sends the REQ_RPM request through the D2D forward path of BaseD2dCommand and answers each
 * D2D_RECEIVE reply with a D2dReqRpmResModel.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4.d2d

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.enumerator.D2dRequestMessageType
import com.ixsafen.voxxblesdk.digital.enumerator.D2dResponseMessageType
import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dReqRpmResModel

/**
 * BLE command used to interact with the d2d buffer and request the rpm value.
 */
class D2dReqRpmCommand :BaseD2dCommand<D2dReqRpmResModel>() {

    override val requestType: D2dRequestMessageType = D2dRequestMessageType.REQ_RPM

    override val responseType: D2dResponseMessageType = D2dResponseMessageType.SET_RPM

    override fun processD2dPacket(
        decoder: PacketDecoder,
        originalPacket: ByteArray
    ): D2dReqRpmResModel {
       // The model is built without reading the decoder or originalPacket, so it carries nothing
       // from the reply bytes and this step never returns null.
       return D2dReqRpmResModel()
    }
}
