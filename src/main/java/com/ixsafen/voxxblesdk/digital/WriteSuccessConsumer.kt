package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import io.reactivex.rxjava3.functions.Consumer

/**
 * A Consumer that completes the model's emitter with the model's bytes and notifies the
 * dataWrittenSubject and packetWrittenSubject of the successful write operation.
 *
 * @param model the WriteDataModel that contains the data to write
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal class WriteSuccessConsumer(private val model: VoxxDigitalBleConnection.WriteDataModel, private val owner: VoxxDigitalBleConnection) : Consumer<ByteArray> {

    @SuppressLint("CheckResult")
    @Throws(Throwable::class)
    override fun accept(it: ByteArray) {
        // The caller receives the model's own bytes, while the data-written subject gets the bytes
        // returned by the write, which may differ from the model's bytes.
        model.emitter.onSuccess(model.byteArray)
        owner._dataWrittenSubject.onNext(it)
        owner._packetWrittenSubject.onNext(model.byteArray)
    }

}
