package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import com.polidea.rxandroidble3.RxBleConnection
import com.polidea.rxandroidble3.RxBleDevice
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sets a keep-alive timer for the given device. The timer lasts 10 units of
 *  KEEP_ALIVE_AFTER_VALID_COMMAND_TIMEOUT_UNIT once a command has been sent, and 25 units of
 *  KEEP_ALIVE_BEFORE_COMMAND_TIMEOUT_UNIT otherwise.
 *
 * @return The observable timer that will be set, or one that never emits if the device is not connected.
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal class KeepAliveTimerFunction(private val rxBleDevice: RxBleDevice, private val didSendCommand: AtomicBoolean) : Function<Unit, ObservableSource<out Long>> {

    /**
     * The connection state is checked once, when apply runs. A disconnect that happens later does
     * not cancel a timer that has already been returned.
     */
    @Throws(Exception::class)
    override fun apply(unit: Unit): ObservableSource<out Long> {
        // Stop the keep-alive timer while the device is not connected
        if (rxBleDevice.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
            // Returning never, rather than empty, means no keep-alive tick and no completion while
            // the device is disconnected.
            return Observable.never()
        }
        return Observable.defer {
            // The flag is read at subscription time, so a command sent after the timer starts does
            // not shorten the timer that is already running.
            if (didSendCommand.get()
            ) {
                Observable.timer(
                    10L,
                    VoxxDigitalBleConnection.KEEP_ALIVE_AFTER_VALID_COMMAND_TIMEOUT_UNIT
                )
            } else {
                Observable.timer(
                    25L,
                    VoxxDigitalBleConnection.KEEP_ALIVE_BEFORE_COMMAND_TIMEOUT_UNIT
                )
            }
        }
    }
}
