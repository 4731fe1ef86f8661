/*
 * A stateless function object whose empty body yields Unit for every input, so a Unit stream's
 * signals keep their meaning.
 */
package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object VoxxDigitalBleConnectionGetConnectionObservableCommandQueueObservable12 : Function<Unit, Unit> {
    override fun apply(it: Unit) {
        // Maps every item to Unit
    }
}
