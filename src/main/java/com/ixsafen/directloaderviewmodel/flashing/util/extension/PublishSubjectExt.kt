/*
 * Turns click signals into loaded installations: each signal runs onStart, fetches the
 * installation and reports a missing one through onInstallationNotPresent before the result goes
 * through RxExtension.filterOptionalIsPresent.
 */
package com.ixsafen.directloaderviewmodel.flashing.util.extension

import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.voxxcore.util.extension.RxExtension

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Optional

fun <T : DigitalDeviceInstallationDataModel> PublishSubject<Unit>.loadDigitalInstallation(
    onStart: () -> Unit,
    getInstallation: () -> Maybe<T>,
    onInstallationNotPresent: () -> Unit
): Observable<T> {
    return RxExtension.filterOptionalIsPresent(
        RxExtension.throttleFirstForUserClick(this)
            .doOnNext { onStart() }
            .switchMap {
                // switchMap drops any fetch still pending when a newer signal arrives, and
                // defaultIfEmpty makes an empty Maybe emit Optional.empty so the check below still
                // runs.
                getInstallation()
                    .map { installation ->
                        Optional.of(installation)
                    }
                    .defaultIfEmpty(Optional.empty())
                    .toObservable()
            }
            .doOnNext {
                if (!it.isPresent) {
                    onInstallationNotPresent()
                }
            }
    )
}
