/*
 * Sends REQ_2WAY_STATUS through the D2D forward path of BaseD2dCommand and completes with a
 * D2d2WayStatusResModel on each D2D_RECEIVE reply.
 */
package com.ixsafen.voxxblesdk.digital.command.ds4.d2d

import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.enumerator.D2dRequestMessageType
import com.ixsafen.voxxblesdk.digital.enumerator.D2dResponseMessageType
import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2d2WayStatusResModel

/**
 * BLE command used to interact with the d2d buffer and read the 2-way status packet.
 */
class D2dTwoWayStatusCommand :BaseD2dCommand<D2d2WayStatusResModel>() {

    override val requestType: D2dRequestMessageType = D2dRequestMessageType.REQ_2WAY_STATUS

    override val responseType: D2dResponseMessageType = D2dResponseMessageType.SET_2WAY_STATUS

    override fun processD2dPacket(
        decoder: PacketDecoder,
        originalPacket: ByteArray
    ): D2d2WayStatusResModel {
        // The model is built without reading the decoder or originalPacket, so the result holds
        // nothing from the reply bytes and this step never returns null.
        return D2d2WayStatusResModel()
    }
}
