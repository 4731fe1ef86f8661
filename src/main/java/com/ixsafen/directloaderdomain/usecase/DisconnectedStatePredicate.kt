/*
 * Returns true only for the DISCONNECTED state. Null and every other state give false, because the
 * check is plain equality.
 */
package com.ixsafen.directloaderdomain.usecase

import com.polidea.rxandroidble3.RxBleConnection

import io.reactivex.rxjava3.functions.Predicate

internal object DisconnectedStatePredicate : Predicate<RxBleConnection.RxBleConnectionState?> {
    override fun test(state: RxBleConnection.RxBleConnectionState?) = state == RxBleConnection.RxBleConnectionState.DISCONNECTED
}
