/*
 * Turns NVFS read failures into absence. The Optional variant wraps each read result and replaces
 * an NvfsException error with an empty Optional. The Maybe variant builds on it, unwrapping
 * Optionals into at most one result.
 */
package com.ixsafen.voxxblesdk.digital.installer.util.extension

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.exception.NvfsException
import com.ixsafen.voxxblesdk.digital.model.NvfsReadResponseModel
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

internal fun Observable<VoxxDigitalBleConnection.CommandResult.Done<NvfsReadResponseModel>>.ignoreNotFoundAsOptional(): Observable<Optional<VoxxDigitalBleConnection.CommandResult.Done<NvfsReadResponseModel>>> {
    return this.map {
        Optional.of(it)
    }
        .onErrorReturn { ex ->
            if (ex is NvfsException) {
                Optional.empty()
            } else {
                // Other errors are rethrown, so they still reach the subscriber as errors.
                throw ex
            }
        }
}

internal fun Observable<VoxxDigitalBleConnection.CommandResult.Done<NvfsReadResponseModel>>.ignoreNotFoundAsMaybe(): Maybe<VoxxDigitalBleConnection.CommandResult.Done<NvfsReadResponseModel>> {
    return this.ignoreNotFoundAsOptional()
        .flatMapMaybe { optional ->
            if (optional.isPresent) {
                Maybe.just(optional.get())
            } else {
                Maybe.empty()
            }
        }.firstElement()
}
