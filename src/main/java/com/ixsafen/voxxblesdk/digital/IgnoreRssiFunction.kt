package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import io.reactivex.rxjava3.functions.Function

/**
 * Function that takes an Int and maps it to Unit, discarding the RSSI value.
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal object IgnoreRssiFunction : Function<Int, Unit> {

    /**
     * Returns Unit so RSSI values can be merged into Unit streams.
     */
    @Throws(Exception::class)
    override fun apply(it: Int) {
    }
}
