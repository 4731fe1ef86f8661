package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.functions.Consumer

/**
 * Settles a long (batched) write once its last batch is written: the caller gets the model's
 * bytes, the data-written subject the bytes the long write reports, the packet subject the
 * model's bytes.
 */
internal class LongWriteSuccessConsumer(
    private val model: VoxxDigitalBleConnection.WriteDataModel,
    private val owner: VoxxDigitalBleConnection
) : Consumer<ByteArray> {
    override fun accept(it: ByteArray) {
        // The caller gets the payload it asked to write, not the bytes the long write reports
        // back.
        model.emitter.onSuccess(model.byteArray)
        // The subjects are notified only after the caller's Single has succeeded.
        owner._dataWrittenSubject.onNext(it)
        owner._packetWrittenSubject.onNext(model.byteArray)
    }
}
