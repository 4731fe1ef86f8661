package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import io.reactivex.rxjava3.functions.Function

/**
 * Function that maps the written bytes to Unit, effectively ignoring the emitted value.
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal object IgnoreWriteResultFunction : Function<ByteArray, Unit> {

    /**
     * The write result is dropped so only completion matters downstream.
     */
    @Throws(Exception::class)
    override fun apply(it: ByteArray){
    }
}
