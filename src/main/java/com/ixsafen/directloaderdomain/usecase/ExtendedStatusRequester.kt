/*
 * Side-effect consumer that pushes one Unit into the shared PublishSubject for each extended
 * status response. A PublishSubject does not replay, so subscribers that attach later miss earlier
 * signals.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.model.ds4.d2d.D2dExtendedStatusResModel

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.Unit

internal class ExtendedStatusRequester(private val requestExtendedStatusSubject: PublishSubject<Unit>) : Consumer<D2dExtendedStatusResModel> {
    override fun accept(it: D2dExtendedStatusResModel) = requestExtendedStatusSubject.onNext(Unit)
}
