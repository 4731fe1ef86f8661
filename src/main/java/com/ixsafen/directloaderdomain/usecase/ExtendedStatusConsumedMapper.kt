/*
 * Maps an extended status response to Unit, discarding the response so that only the fact of its
 * arrival continues downstream.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dExtendedStatusResModel

import io.reactivex.rxjava3.functions.Function

import kotlin.Unit

internal object ExtendedStatusConsumedMapper : Function<D2dExtendedStatusResModel, Unit> {
    override fun apply(it: D2dExtendedStatusResModel) = Unit
}
