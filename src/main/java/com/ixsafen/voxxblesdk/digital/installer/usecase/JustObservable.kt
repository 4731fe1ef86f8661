package com.ixsafen.voxxblesdk.digital.installer.usecase

import io.reactivex.rxjava3.core.Observable

/**
 * This value as a one-item Observable.
 */
internal fun <T : Any> T.justObservable(): Observable<T> = Observable.just(this)
