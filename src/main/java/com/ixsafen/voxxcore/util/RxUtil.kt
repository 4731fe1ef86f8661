package com.ixsafen.voxxcore.util

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Rx helpers.
 */
object RxUtil {

    /**
     * Reads a stored value that must exist: [maybe] tells whether it is stored; when it is empty,
     * [insertFunction] stores a default first. The result then follows [observable], so it emits
     * the stored value and every later change.
     */
    fun <T> getWithMaybeAndObservable(
        maybe: Maybe<T>,
        observable: Observable<T>,
        insertFunction: () -> Completable,
    ): Observable<T> =
        maybe
            .isEmpty
            .flatMapObservable { isEmpty ->
                if (isEmpty) insertFunction().andThen(observable) else observable
            }
}
