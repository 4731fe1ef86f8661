/*
 * Waits on a connected device's packet stream for the first D2D message whose response type is
 * SET_KEY2GO_READY. It then asks ChangeDigitalDeviceOsStateUseCase to switch the device to
 * maintenance and returns that call's NVFS dump result as a Single. Packets of any other command
 * type, or other D2D response types, are decoded and then discarded.
 */
package com.ixsafen.directloaderdomain.usecase

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.voxxblesdk.digital.PacketDecoder
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.enumerator.CommandType
import com.ixsafen.voxxblesdk.digital.enumerator.D2dResponseMessageType
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException
import com.ixsafen.voxxblesdk.digital.installer.usecase.ChangeDigitalDeviceOsStateUseCase
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dModel
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.Single

import java.util.Optional

class Key2GoReadyUseCaseImpl(
    private val changeDigitalDeviceOsStateUseCase: ChangeDigitalDeviceOsStateUseCase
) : Key2GoReadyUseCase {
    override fun waitKey2GoReady(connection: VoxxDigitalBleConnection): Single<NvfsDumpResponseModel> {
        // The state is checked once, when the method is called, not on subscription. A link that
        // is not connected fails straight away with DeviceNotConnected.
        if (connection.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
            return Single.error(VoxxDigitalBleException.DeviceNotConnected())
        }

        // The RxExtension scope supplies the filterOptionalIsPresent extension used below on the
        // Optional stream.
        return with(RxExtension) {
            connection.packetReceived
                .map { payload ->
                    val decoder = PacketDecoder(payload)
                    when (decoder.readResponseType()) {
                        CommandType.D2D_RECEIVE -> {
                            val d2dModel = D2dModel(decoder)
                            if (d2dModel.responseType == D2dResponseMessageType.SET_KEY2GO_READY) {
                                return@map Optional.of(Unit)
                            }
                        }
                        else -> {}
                    }
                    // An empty Optional marks a packet that is not the ready message. The filter
                    // below removes it, so the stream keeps waiting.
                    return@map Optional.empty<Unit>()
                }
                .filterOptionalIsPresent()
                .take(1)
                .switchMapSingle { changeDigitalDeviceOsStateUseCase.changeToMaintenance(connection) }
                .firstOrError()
        }
    }
}
