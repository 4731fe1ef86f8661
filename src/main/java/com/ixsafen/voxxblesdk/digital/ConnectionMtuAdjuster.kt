package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Adjusts the MTU value based on the result of the MTU request. Results above 247 are capped at 247,
 * results below 23 fall back to 23, and anything in between is used as is.
 * The stored MTU size is then reduced by 5 bytes.
 */
internal class ConnectionMtuAdjuster(private val owner: VoxxDigitalBleConnection) :
    Function<Int, SingleSource<out Int>> {
    @Throws(Exception::class)
    override fun apply(mtuResult: Int): SingleSource<out Int> {
        // A result of 600 becomes 247 and a result of 10 becomes 23, so the stored size always
        // falls between 18 and 242 after the subtraction below.
        val mtuVal: Int = if (mtuResult > 247) 247 else if (mtuResult in 23..247) mtuResult else 23

        // The size stored on the owner and emitted downstream is 5 bytes below the clamped value,
        // for example 247 becomes 242.
        owner._mtuSize = mtuVal - 5
        return Single.just(owner._mtuSize)
    }

}
