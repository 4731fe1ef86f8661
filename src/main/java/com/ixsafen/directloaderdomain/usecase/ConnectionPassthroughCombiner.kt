/*
 * Discards the Unit argument and returns the connection, so a step that signals with Unit can pass
 * the connection along unchanged.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection

import io.reactivex.rxjava3.functions.BiFunction

import kotlin.Unit

internal object ConnectionPassthroughCombiner : BiFunction<Unit, VoxxDigitalBleConnection, VoxxDigitalBleConnection> {
    override fun apply(unit: Unit, connection: VoxxDigitalBleConnection) = connection
}
