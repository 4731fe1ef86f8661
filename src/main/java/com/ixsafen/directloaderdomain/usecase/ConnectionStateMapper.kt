/*
 * Wraps any ConnectUseCaseResult in a ConnectionState result, so raw connect progress is emitted
 * as part of the connect-and-identify result stream.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult

import io.reactivex.rxjava3.functions.Function

internal object ConnectionStateMapper : Function<ConnectUseCaseResult, ConnectAndIdentifyDeviceUseCaseResult.ConnectionState> {
    override fun apply(it: ConnectUseCaseResult) = ConnectAndIdentifyDeviceUseCaseResult.ConnectionState(it)
}
