package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Marks the BLE connection as established and notifies the `refreshKeepAliveTimerSubject`.
 *
 * This consumer sets the `didFinishConnectingAndConfiguring` flag to true, and emits
 * a refresh request on the `refreshKeepAliveTimerSubject`.
 *
 * @property [didFinishConnectingAndConfiguring] The flag to set when the connection has been
 * established.
 * @property [refreshKeepAliveTimerSubject] The subject to emit a refresh request on after the
 * connection has been established.
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal class MarkConnectedConsumer(private val didFinishConnectingAndConfiguring: AtomicBoolean, private val refreshKeepAliveTimerSubject: PublishSubject<Unit>) : Consumer<RxBleConnection> {

    /**
     * This must run only after configuring has finished. Setting the flag before emitting means a
     * keep-alive timer started by this emission already sees the connection as established.
     */
    @Throws(Throwable::class)
    override fun accept(it: RxBleConnection) {
        /**
         * this is the last step so we will set the didFinishConnectingAndConfiguring boolean to true
         * to indicate that we have established a connection with the device so we can now
         * send our keep alive commands
         */
        didFinishConnectingAndConfiguring.set(true)
        // A PublishSubject does not replay, so this refresh reaches only the subscribers that are
        // present at this moment.
        refreshKeepAliveTimerSubject.onNext(Unit)
    }
}
