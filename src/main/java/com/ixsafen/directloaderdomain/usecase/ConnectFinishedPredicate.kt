/*
 * Decides whether a connect-and-identify result is final. Done and Disconnected count as final,
 * and so does a ConnectionState wrapping a Disconnected or DeviceNotFound connect result. Every
 * other result returns false, including any other ConnectionState.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult

import io.reactivex.rxjava3.functions.Predicate

internal object ConnectFinishedPredicate : Predicate<ConnectAndIdentifyDeviceUseCaseResult> {
    override fun test(it: ConnectAndIdentifyDeviceUseCaseResult) = when {
        it is ConnectAndIdentifyDeviceUseCaseResult.Done || it is ConnectAndIdentifyDeviceUseCaseResult.Disconnected -> true
        it is ConnectAndIdentifyDeviceUseCaseResult.ConnectionState && (it.connectResult is ConnectUseCaseResult.Disconnected || it.connectResult is ConnectUseCaseResult.DeviceNotFound) -> true
        else -> false
    }
}
