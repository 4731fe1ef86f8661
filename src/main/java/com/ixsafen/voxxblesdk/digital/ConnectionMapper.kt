package com.ixsafen.voxxblesdk.digital

import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.functions.Function

/**
 * Maps an Int value to the given RxBleConnection instance.
 *
 * This function provides a simple way to map any Int value to the
 * RxBleConnection instance it was created with.
 *
 * @see RxBleConnection
 */
internal class ConnectionMapper(private val rxConnection: RxBleConnection):
    Function<Int, RxBleConnection> {
    /**
     * The emitted Int is discarded so the chain carries the connection forward once the MTU and
     * priority steps have finished.
     */
    @Throws(Exception::class)
    override fun apply(it: Int): RxBleConnection = rxConnection
}
