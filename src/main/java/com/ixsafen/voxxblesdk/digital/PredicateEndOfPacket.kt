/*
 * Filter that lets a payload through only once it reports being the end of a packet.
 */
package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.model.BleDigitalPayload

import io.reactivex.rxjava3.functions.Predicate

internal object PredicateEndOfPacket : Predicate<BleDigitalPayload> {
    override fun test(it: BleDigitalPayload): Boolean {
        return it.isEndOfPacket()
    }
}
