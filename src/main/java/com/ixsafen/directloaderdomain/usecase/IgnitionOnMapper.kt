/*
 * Maps a Unit signal to the IgnitionOn result object; the input carries no data.
 */
package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object IgnitionOnMapper : Function<Unit, ConnectAndIdentifyDeviceUseCaseResult.IgnitionOn> {
    override fun apply(it: Unit) = ConnectAndIdentifyDeviceUseCaseResult.IgnitionOn
}
