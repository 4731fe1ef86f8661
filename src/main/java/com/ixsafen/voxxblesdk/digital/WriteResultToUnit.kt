/*
 * Discards the bytes a write returns, leaving only a completion signal.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.functions.Function

internal object WriteResultToUnit : Function<ByteArray, Unit> {
    override fun apply(it: ByteArray) {
    }
}
