/*
 * Runs a periodic background sync of pending flashing results while the heartbeat is started.
 * heartBeatSynchronize builds a stream driven by an initial start signal and by values pushed
 * through start() and stop(). Each start reads network availability once, then runs syncPending
 * right away and every 45 seconds. The returned stream emits no items: subscribing keeps the sync
 * running, and disposing it stops everything.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.DigitalSystemFlashingResultRepository
import com.ixsafen.voxxcore.provider.INetworkInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class HeartbeatUseCaseImpl(
    private val digitalSystemFlashingResultRepository: DigitalSystemFlashingResultRepository,
    private val networkInfo: INetworkInfo,
) : HeartbeatUseCase {

    private var _shared: Observable<Unit>? = null
    /**
     * Carries start and stop requests into the running chain; as a PublishSubject it drops any
     * value sent while nothing is subscribed.
     */
    private val _startStopSubject = PublishSubject.create<Boolean>()

    override fun start() {
        this._startStopSubject.onNext(true)
    }

    override fun stop() {
        this._startStopSubject.onNext(false)
    }

    override fun heartBeatSynchronize(): Observable<Unit> {
        // A non-null _shared is returned as is; otherwise a new chain is built, and its callbacks
        // below reset _shared to null when it ends or is disposed. The leading true starts syncing
        // on subscribe, and distinctUntilChanged ignores a start() while already started.
        return this._shared ?: Observable
            .merge(Observable.defer { Observable.just(true) },
                this._startStopSubject.hide())
            .observeOn(Schedulers.io())
            .distinctUntilChanged()
            .switchMap { shouldRun ->
                if (!shouldRun) {
                    // On false, switchMap disposes the running sync and emits nothing until the
                    // next true.
                    return@switchMap Observable.empty<Unit>()
                }

                // Availability is read once per start and reused on every tick; it is only read
                // again after a stop and a restart.
                return@switchMap networkInfo.isNetworkAvailable()
                    .toObservable()
                    .flatMap { isAvailable ->
                        Observable.merge(
                            Observable.defer { Observable.just(0L) },
                            Observable.interval(SYNC_INTERVAL_S, TimeUnit.SECONDS))
                            .map {
                                return@map isAvailable
                            }
                    }
                    .switchMap { isAvailable ->
                        Completable.defer {
                                // Each sync is cut off after 44 s (45 - 1), so it ends before the
                                // next tick at 45 s. Errors and timeouts complete quietly, so one
                                // failed sync does not end the heartbeat.
                                Completable.mergeArray(
                                    if (isAvailable) {
                                        this.digitalSystemFlashingResultRepository.syncPending()
                                    } else {
                                        // Without network, the tick completes at once and no sync
                                        // is attempted.
                                        Completable.complete()
                                    }
                                )
                                    .timeout(SYNC_INTERVAL_S - 1, TimeUnit.SECONDS)
                                    .onErrorComplete()
                            }
                            .toSingleDefault(Unit)
                            .toObservable()
                    }
                    .flatMap {
                        // Never emits; the chain only runs the periodic sync for its side effects
                        return@flatMap Observable.never<Unit>()
                    }
                }
            .doOnDispose { this._shared = null }
            .doOnTerminate { this._shared = null }
            .map { }
    }

    companion object {
        /**
         * Seconds between sync ticks; the per-sync timeout is one second less.
         */
        private const val SYNC_INTERVAL_S = 45L
    }
}
