/*
 * Mapping function that unwraps a completed extended status command result into its
 * D2dExtendedStatusResModel, so checks such as IgnitionOffPredicate can work on the bare status.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dExtendedStatusResModel

import io.reactivex.rxjava3.functions.Function

internal object ExtendedStatusResExtractor : Function<VoxxDigitalBleConnection.CommandResult.Done<D2dExtendedStatusResModel>, D2dExtendedStatusResModel> {
    override fun apply(it: VoxxDigitalBleConnection.CommandResult.Done<D2dExtendedStatusResModel>) = it.res
}
