/*
 * Reduces a command's result stream to its first Done result, dropping any progress results that
 * come before it.
 */
package com.ixsafen.voxxblesdk.digital.util.extension

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.IVoxxDigitalBleCommandResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Emits at most one Done and then completes. If the source ends without a Done, the result
 * completes empty. The cast cannot fail because skipWhile lets a Done through first.
 */
internal fun <T : IVoxxDigitalBleCommandResponse> Observable<VoxxDigitalBleConnection.CommandResult<T>>.ignoreProgressEvents(): Observable<VoxxDigitalBleConnection.CommandResult.Done<T>> =
        this
                .skipWhile { it !is VoxxDigitalBleConnection.CommandResult.Done }
                .take(1)
                .map { it as VoxxDigitalBleConnection.CommandResult.Done }
