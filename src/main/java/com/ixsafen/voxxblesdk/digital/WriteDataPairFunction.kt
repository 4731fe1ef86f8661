package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.functions.BiFunction

/**
 * A BiFunction that combines a WriteDataModel and an RxBleConnection into a Pair
 * of the two values.
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal object WriteDataPairFunction : BiFunction<VoxxDigitalBleConnection.WriteDataModel, RxBleConnection, Pair<VoxxDigitalBleConnection.WriteDataModel, RxBleConnection>> {
    /**
     * The pair holds the model first and the connection second.
     */
    override fun apply(t1: VoxxDigitalBleConnection.WriteDataModel, t2: RxBleConnection): Pair<VoxxDigitalBleConnection.WriteDataModel, RxBleConnection> {
        return Pair(t1, t2)
    }
}
