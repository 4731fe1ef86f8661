package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer that completes the model's emitter and notifies the dataWrittenSubject and
 * packetWrittenSubject with the written bytes.
 */
@SuppressLint("CheckResult")
@Suppress("RedundantSamConstructor")
internal class WriteResultConsumer(private val model: VoxxDigitalBleConnection.WriteDataModel, private val owner: VoxxDigitalBleConnection) : Consumer<ByteArray> {

    @SuppressLint("CheckResult")
    @Throws(Throwable::class)
    override fun accept(it: ByteArray) {
        // Unlike WriteSuccessConsumer, this sends the returned bytes everywhere, including to the
        // caller and the packet subject.
        model.emitter.onSuccess(it)
        owner._dataWrittenSubject.onNext(it)
        owner._packetWrittenSubject.onNext(it)
    }
}
