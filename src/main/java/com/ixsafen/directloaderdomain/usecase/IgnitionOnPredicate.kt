/*
 * Passes an extended status response only when its isIgnitionOn flag is true, and filters out all
 * others.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dExtendedStatusResModel

import io.reactivex.rxjava3.functions.Predicate

internal object IgnitionOnPredicate : Predicate<D2dExtendedStatusResModel> {
    override fun test(it: D2dExtendedStatusResModel) = it.isIgnitionOn
}
