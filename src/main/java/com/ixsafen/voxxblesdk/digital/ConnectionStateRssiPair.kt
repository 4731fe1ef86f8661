package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.functions.BiFunction

/**
 * A BiFunction that combines an RxBleConnectionState and an
 * RxBleConnection into a Pair of the two values.
 *
 * @see BiFunction
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal object ConnectionStateRssiPair : BiFunction<RxBleConnection.RxBleConnectionState, RxBleConnection, Pair<RxBleConnection.RxBleConnectionState, RxBleConnection>> {

    /**
     * The pair holds the state first and the connection second.
     */
    override fun apply(t1: RxBleConnection.RxBleConnectionState, t2: RxBleConnection): Pair<RxBleConnection.RxBleConnectionState, RxBleConnection> {
        return Pair(t1, t2)
    }
}
