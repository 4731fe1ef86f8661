/*
 * Predicate that is true only when the extended status reports that the ignition is not on.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dExtendedStatusResModel

import io.reactivex.rxjava3.functions.Predicate

internal object IgnitionOffPredicate : Predicate<D2dExtendedStatusResModel> {
    override fun test(it: D2dExtendedStatusResModel) = !it.isIgnitionOn
}
