package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Function that takes a Boolean and returns an Observable that emits the RSSI of the connection.
 * If the Boolean is false, it returns an empty Observable.
 * If the Boolean is true, it returns an Observable that emits the RSSI of the connection every 5 seconds.
 * The RSSI is read from the device and updated in the owner object.
 *
 * @param rxConnection the RxBleConnection to read the RSSI for.
 * @param owner the owner object to update the RSSI on.
 * @return an Observable that emits the RSSI of the connection.
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal class RssiPollFunction(private val rxConnection: RxBleConnection, private val owner: VoxxDigitalBleConnection) : Function<Boolean, ObservableSource<out Int>> {
    /**
     * A false value gives an empty stream, so the switchMap that calls this stops any polling that
     * is already running.
     */
    @Throws(Exception::class)
    override fun apply(b: Boolean): ObservableSource<out Int> {
        if (!b) {
            return Observable.empty()
        }
        // The first read happens 5 seconds after subscription, not right away. switchMap drops a
        // read that is still pending when the next tick arrives.
        return Observable.interval(5, TimeUnit.SECONDS)
            .switchMap(
                RssiReadFunction(
                    rxConnection,
                    owner
                )
            )
    }
}
