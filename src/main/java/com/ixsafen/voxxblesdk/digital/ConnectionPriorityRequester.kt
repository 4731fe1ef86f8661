package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Requests a connection priority change on the BLE connection.
 * 
 * This function requests a connection priority change on the BLE connection using
 * the current connection priority setting of the VoxxDigitalBleConnection instance,
 * with a delay of 500ms. Errors are logged and ignored; in every case it completes
 * by returning 0.
 */

@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal class ConnectionPriorityRequester(private val rxConnection: RxBleConnection, private val owner: VoxxDigitalBleConnection) : Function<Int, SingleSource<out Int>> {
    @Throws(Exception::class)
    override fun apply(since: Int?): SingleSource<out Int> {
        // The incoming value is ignored. A failed priority request is logged and turned into
        // completion, and toSingleDefault then emits 0, so the connection setup always continues
        // past this step.
        return rxConnection.requestConnectionPriority(owner.connectionPriority, 500, TimeUnit.MILLISECONDS)
            .doOnError(LogPriorityError)
            .onErrorComplete()
            .toSingleDefault(0)
    }
}
