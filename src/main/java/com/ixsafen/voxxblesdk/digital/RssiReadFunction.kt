package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Reads the RSSI of the connection.
 *
 * @param rxConnection the RxBleConnection to read the RSSI for.
 * @return an Observable that emits the RSSI of the connection. Read errors are logged.
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal class RssiReadFunction(private val rxConnection: RxBleConnection, private val owner: VoxxDigitalBleConnection) : Function<Long, ObservableSource<out Int>> {

    @Throws(Exception::class)
    override fun apply(it: Long): ObservableSource<out Int> {
        // A failed read is logged through the owner's logger when one is present. Because the
        // logging call is optional, a failure can pass silently when no logger exists.
        return rxConnection.readRssi()
            .catch {
                owner.logger?.e(message = "Failed to retrieve Rssi", throwable = it)
            }
            .toObservable()
            .doOnNext(RssiUpdateConsumer(owner))
    }
}
