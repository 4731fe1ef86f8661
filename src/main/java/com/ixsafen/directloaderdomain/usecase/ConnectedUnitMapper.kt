/*
 * Maps a Connected result to Unit, dropping its contents so later steps see only that the
 * connection succeeded.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult

import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object ConnectedUnitMapper : Function<ConnectUseCaseResult.Connected, Unit> {
    override fun apply(it: ConnectUseCaseResult.Connected) = Unit
}
