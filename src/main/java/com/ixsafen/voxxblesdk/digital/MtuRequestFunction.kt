package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.voxxblesdk.digital.util.extension.isDirectLoaderDevice
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Requests the MTU (maximum transmission unit) value for the given connection.
 *
 * If [shouldRequestMtu] is true, the function will request an MTU value of
 * 515 bytes. If the MTU value is larger than 247, it will be adjusted to 247.
 * If the MTU value is smaller than 23, it will be adjusted to 23. In compatibility
 * mode a fixed MTU size is used instead. The connection priority is then requested
 * with a delay of 500 milliseconds.
 *
 * If [shouldRequestMtu] is false, the function will simply return the original
 * connection without requesting an MTU value or connection priority.
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal class MtuRequestFunction(private val shouldRequestMtu: Boolean, private val owner: VoxxDigitalBleConnection) : Function<RxBleConnection, ObservableSource<out RxBleConnection>> {

    @Throws(Exception::class)
    override fun apply(connection: RxBleConnection): ObservableSource<out RxBleConnection> {
        // Deferring keeps the MTU request and the writes to the owner's size from happening until
        // subscription, and runs them again on each subscription.
        return Observable.defer {
            // Without an MTU request the priority request is skipped as well, and the connection
            // passes straight through.
            if (!shouldRequestMtu) {
                return@defer Observable.just(connection)
            }
            // Compatibility mode never asks the device for an MTU. It stores 242 for direct-loader
            // devices and 18 for every other device, including one whose name is null.
            val requestMtu: Single<Int> = if (owner.isCompatibilityModeEnabled) {
                val devName: String? = owner.deviceName
                if (devName != null && devName.isDirectLoaderDevice()) {
                    // Compatibility mode uses a fixed size instead of requesting one from the device
                    Single.fromCallable {
                        owner._mtuSize = 242
                        owner._mtuSize
                    }
                } else {
                    Single.fromCallable {
                        owner._mtuSize = 18
                        owner._mtuSize
                    }
                }
            } else {
                // The requested 515 is only an upper bound, because the adjuster clamps whatever
                // the device grants into the 18 to 242 range.
                connection.requestMtu(515).flatMap(ConnectionMtuAdjuster(owner))
            }
            // The order is MTU first, then priority, then the connection itself is emitted, so
            // subscribers get the connection only after both steps have run.
            requestMtu
                .flatMap(
                    ConnectionPriorityRequester(
                        connection,
                        owner
                    )
                )
                .toObservable()
                .map(
                    ConnectionMapper(
                        connection
                    )
                )
        }
    }
}
