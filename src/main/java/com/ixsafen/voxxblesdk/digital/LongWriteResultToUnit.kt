package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.functions.Function

/**
 * Discards the bytes of a finished long write so it becomes a single Unit item for the queue
 * stream.
 */
internal object LongWriteResultToUnit : Function<ByteArray, Unit> {
    /**
     * Returns Unit whatever the bytes hold, so an empty array is accepted too.
     */
    override fun apply(it: ByteArray) {
    }
}
