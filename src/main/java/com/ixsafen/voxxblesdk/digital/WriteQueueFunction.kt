/*
 * Performs one queued write on a BLE connection: it receives a write request paired with the
 * connection and checks state and size. It reports the outcome through the request's emitter
 * rather than through the returned Observable. Payloads no larger than the owner's MTU size go out
 * in one write; larger ones use a batched long write.
 */
package com.ixsafen.voxxblesdk.digital

import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleDevice
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection.WriteDataModel
import com.ixsafen.voxxblesdk.digital.exception.VoxxDigitalBleException
import com.ixsafen.voxxblesdk.digital.util.Constants

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

/**
 * Holds the device for state checks and the owner for its MTU size, read afresh on every call.
 */
internal class WriteQueueFunction(
    private val device: RxBleDevice,
    private val owner: VoxxDigitalBleConnection
)
    : Function<Pair<WriteDataModel,RxBleConnection>, ObservableSource<out Unit>>
{
    override fun apply(pair: Pair<WriteDataModel, RxBleConnection>): ObservableSource<out Unit> {
        val model = pair.first
        val connection = pair.second

        // State is read from the device at call time, so a connection dropped after queuing fails
        // here before any write is attempted.
        if (device.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
            model.emitter.onError(VoxxDigitalBleException.DeviceNotConnected())
            return Observable.empty()
        }

        // An empty payload succeeds at once with the empty array and never touches the connection.
        if (model.byteArray.isEmpty()) {
            model.emitter.onSuccess(model.byteArray)
            return Observable.empty()
        }
        else if (model.byteArray.size > owner._mtuSize) {
            // Payloads larger than the MTU are sent in batches with a long write
            return connection.createNewLongWriteBuilder()
                .setCharacteristicUuid(Constants.BleDigitalCharacteristics.CONTROL_TO)
                .setMaxBatchSize(owner._mtuSize)
                .setBytes(model.byteArray)
                .build()
                .lastOrError()
                .doOnSuccess(LongWriteSuccessConsumer(model, owner))
                .toObservable()
                .onErrorResumeNext(LongWriteErrorResume(model))
                .map(LongWriteResultToUnit)
        }
        else {
            // Reached only when 1 to _mtuSize bytes are present; e.g. with _mtuSize 20 a 20-byte
            // payload lands here because the long-write test is strictly greater, while 45 bytes
            // goes as batches of 20, 20 and 5.
            return connection.writeCharacteristic(Constants.BleDigitalCharacteristics.CONTROL_TO, model.byteArray)
                .doOnSuccess(WriteSuccessConsumer(model, owner))
                .toObservable()
                .map(WriteResultToUnit)
                .onErrorResumeNext(WriteErrorHandler(model))
        }
    }
}
