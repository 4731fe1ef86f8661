/*
 * Discards an extended status response and emits Unit. None of the response's fields are read, the
 * ignition flag included.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dExtendedStatusResModel

import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object ExtendedStatusDiscardMapper : Function<
    D2dExtendedStatusResModel,
    Unit> {
    override fun apply(it: D2dExtendedStatusResModel) = Unit
}
