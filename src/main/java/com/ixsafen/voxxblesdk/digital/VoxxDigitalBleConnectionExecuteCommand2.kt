/*
 * Forwards each command result it is given into an ObservableEmitter, feeding results received on
 * one stream into the stream that emitter serves.
 */
package com.ixsafen.voxxblesdk.digital

import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class VoxxDigitalBleConnectionExecuteCommand2(private val emitter: ObservableEmitter<VoxxDigitalBleConnection.CommandResult<IVoxxDigitalBleCommandResponse>>) :
    Consumer<VoxxDigitalBleConnection.CommandResult<IVoxxDigitalBleCommandResponse>> {
    override fun accept(it: VoxxDigitalBleConnection.CommandResult<IVoxxDigitalBleCommandResponse>) {
        // Once the downstream has disposed, results are dropped silently instead of being emitted
        // into a finished subscriber.
        if (!emitter.isDisposed) {
            emitter.onNext(it)
        }
    }
}
