/*
 * For each Connected result, builds a Unit stream that drives extended-status requests: one at
 * subscription, then one for each later signal on the shared subject.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

internal class ExtendedStatusSource(private val requestExtendedStatusSubject: PublishSubject<Unit>) : Function<ConnectUseCaseResult.Connected, ObservableSource<out Unit>> {
    override fun apply(connected: ConnectUseCaseResult.Connected): ObservableSource<out Unit> {
        val subject = requestExtendedStatusSubject
        // Emits once right away, then once per request after a one-second delay.
        return Observable.defer {
            Observable.merge(
                Observable.just(Unit),
                subject.delay(1000, TimeUnit.MILLISECONDS).map(UnitIgnorer)
            )
        }
    }
}
