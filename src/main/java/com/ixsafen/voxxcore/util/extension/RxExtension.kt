/*
 * Adds RxJava 3 extension operators that run a callback some time after subscription, swallow
 * errors, retry failures with a fixed delay, throttle clicks, filter by type or Optional presence,
 * and mute a stream's items. The delayed callbacks work by merging the stream with an empty source
 * that is delayed and then completes. The catch overloads report the error and then replace it
 * with an empty or never-ending source. Each retry call creates its own attempt counter, which the
 * retryWhen handler reads and increments.
 */
package com.ixsafen.voxxcore.util.extension

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.function.Predicate

object RxExtension {

    /**
     * Delay in milliseconds used by the doAfterSubscribed overloads that take no time argument.
     */
    private const val DELAY_AFTER_SUBSCRIBED = 150L
    private const val DEFAULT_USER_CLICK_THROTTLE_TIME_S = 1L

    /**
     * The merged empty source completes 150 ms after subscription and runs the callback then.
     * Items of this stream pass through unchanged, and the result completes only after both
     * sources complete. Disposing before 150 ms means the callback never runs.
     */
    fun <T> Observable<T>.doAfterSubscribed(callback: () -> Unit): Observable<T> {
        return mergeWith(
            Observable.empty<T>()
                .delay(DELAY_AFTER_SUBSCRIBED, TimeUnit.MILLISECONDS)
                .doOnComplete { callback() })
    }

    fun <T> Observable<T>.doAfterSubscribed(
        time: Long,
        unit: TimeUnit,
        callback: () -> Unit
    ): Observable<T> {
        return mergeWith(
            Observable.empty<T>()
                .delay(time, unit)
                .doOnComplete { callback() })
    }

    /**
     * A Single cannot merge with a Maybe, so it goes through Flowable, and firstOrError turns the
     * result back into a Single. firstOrError cancels upstream once the value arrives. So the
     * callback runs only if the Single has not succeeded within the delay.
     */
    fun <T> Single<T>.doAfterSubscribed(callback: () -> Unit): Single<T> {
        return toFlowable().mergeWith(
            Maybe.empty<T>()
                .delay(DELAY_AFTER_SUBSCRIBED, TimeUnit.MILLISECONDS)
                .doOnComplete { callback() })
            .firstOrError()
    }

    fun <T> Single<T>.doAfterSubscribed(
        time: Long,
        unit: TimeUnit,
        callback: () -> Unit
    ): Single<T> {
        return toFlowable().mergeWith(
            Maybe.empty<T>()
                .delay(time, unit)
                .doOnComplete { callback() })
            .firstOrError()
    }

    /**
     * The onError callback sees the throwable first. The default shouldComplete = false resumes
     * with never(), so the subscriber gets no terminal event. With true it gets onComplete
     * instead.
     */
    fun <T> Observable<T>.catch(
        shouldComplete: Boolean = false,
        onError: ((throwable: Throwable) -> Unit)? = null
    ) = this.onErrorResumeNext {
        onError?.invoke(it)
        if (shouldComplete) Observable.empty() else Observable.never()
    }

    /**
     * There is no shouldComplete option here, so a failed Single neither succeeds nor errors after
     * the callback.
     */
    fun <T> Single<T>.catch(
        onError: ((throwable: Throwable) -> Unit)? = null
    ) = this.doOnError { onError?.invoke(it) }
        .onErrorResumeNext { Single.never() }

    /**
     * Uses the same pattern as the Observable catch. Completing stands in for the empty source.
     */
    fun Completable.catch(
        shouldComplete: Boolean = false,
        onError: ((throwable: Throwable) -> Unit)? = null
    ) = this.doOnError { onError?.invoke(it) }
        .onErrorResumeNext {
            if (shouldComplete) Completable.complete() else Completable.never()
        }

    fun <T> Maybe<T>.catch(
        shouldComplete: Boolean = false,
        onError: ((throwable: Throwable) -> Unit)? = null
    ) = this.doOnError { onError?.invoke(it) }
        .onErrorResumeNext {
            if (shouldComplete) Maybe.empty() else Maybe.never()
        }

    /**
     * For example, with times = 2, the first two errors each wait for the delay and then
     * resubscribe, and the third error is passed downstream. With times = 0, the first error is
     * passed on at once.
     */
    fun Completable.retry(
        times: Int,
        delay: Long,
        unit: TimeUnit
    ): Completable {
        var attempts: Int = 0
        return this.retryWhen { errors ->
            errors.flatMap { ex ->
                if (attempts < times) {
                    attempts++
                    Flowable.timer(delay, unit)
                } else {
                    Flowable.error(ex)
                }
            }
        }
    }

    fun <T> Single<T>.retry(times: Int, delay: Long, unit: TimeUnit): Single<T> {
        var attempts: Int = 0
        return this.retryWhen { errors ->
            errors.flatMap { ex ->
                if (attempts < times) {
                    attempts++
                    Flowable.timer(delay, unit)
                } else {
                    Flowable.error(ex)
                }
            }
        }
    }

    /**
     * With a predicate, an error that fails the test is passed on at once and uses no attempt.
     * With a null predicate this behaves like the overload above.
     */
    fun <T> Single<T>.retry(
        times: Int,
        delay: Long,
        unit: TimeUnit,
        predicate: Predicate<Throwable>? = null
    ): Single<T> {
        var attempts: Int = 0
        return this.retryWhen { errors ->
            errors.flatMap { ex ->
                if (predicate != null && attempts < times && predicate.test(ex)) {
                    attempts++
                    Flowable.timer(delay, unit)
                } else if (predicate == null && attempts < times) {
                    attempts++
                    Flowable.timer(delay, unit)
                } else Flowable.error(ex)
            }
        }
    }

    /**
     * The handler here is an Observable, so it uses the Observable timer and error factories
     * instead of Flowable.
     */
    fun <T> Observable<T>.retry(
        times: Int,
        delay: Long,
        unit: TimeUnit,
        predicate: Predicate<Throwable>? = null
    ): Observable<T> {
        var attempts: Int = 0
        return this.retryWhen { errors ->
            errors.flatMap { ex ->
                if (predicate != null && attempts < times && predicate.test(ex)) {
                    attempts++
                    Observable.timer(delay, unit)
                } else if (predicate == null && attempts < times) {
                    attempts++
                    Observable.timer(delay, unit)
                } else Observable.error(ex)
            }
        }
    }

    /**
     * Uses the same counting as the Completable retry: a timer resubscribes until the attempts
     * reach times.
     */
    fun <T> Maybe<T>.retry(times: Int, delay: Long, unit: TimeUnit): Maybe<T> {
        var attempts: Int = 0
        return this.retryWhen { errors ->
            errors.flatMap { ex ->
                if (attempts < times) {
                    attempts++
                    Flowable.timer(delay, unit)
                } else {
                    Flowable.error(ex)
                }
            }
        }
    }

    /**
     * used to prevent repeated user button click
     */
    fun <T> Observable<T>.throttleFirstForUserClick(): Observable<T> {
        // The first click in each one-second window passes, and the others in that window are
        // dropped.
        return this.throttleFirst(DEFAULT_USER_CLICK_THROTTLE_TIME_S, TimeUnit.SECONDS)
    }

    /**
     * [throttleFirstForUserClick] with the stream passed as an argument.
     */
    @JvmName("throttleFirstForUserClickOf")
    fun <T> throttleFirstForUserClick(observable: Observable<T>): Observable<T> =
        observable.throttleFirstForUserClick()

    /**
     * used to prevent repeated user button click
     */
    fun <T> Observable<T>.throttleLastFromUserClick(): Observable<T> {
        // throttleLast samples, so it emits the last item seen at the end of each one-second
        // window. The delivered click can lag by up to a second.
        return this.throttleLast(DEFAULT_USER_CLICK_THROTTLE_TIME_S, TimeUnit.SECONDS)
    }

    /**
     * operator that takes in Observable of any type and only let through
     * items of T as an Observable<T>
     */
    inline fun <reified T : Any> Observable<*>.filterInstance(): Observable<T> {
        // The cast cannot fail, because the filter already checked the same reified type.
        return this.filter { it is T }
            .map { it as T }
    }

    inline fun <reified T : Any> Flowable<*>.filterInstance(): Flowable<T> {
        return this.filter { it is T }
            .map { it as T }
    }

    /**
     * use to prevent an upward (to the top level parent) event propagation
     * by switch mapping the original Observable to Observable.never(),
     * making all events that arrive later no longer able to propagate upward.
     */
    fun <T> Observable<T>.stopPropagation(): Observable<Unit> {
        // Each item switches to a source that never emits, so no Unit ever reaches downstream.
        // Once any item has arrived, the result never completes. Upstream errors still pass
        // through.
        return switchMap {
            Observable.never<Unit>()
        }
    }

    fun <T> Observable<T>.stopPropagationAndErrors(): Observable<Unit> {
        // Errors are also turned into never(), so after the first item the result emits nothing
        // and never terminates.
        return switchMap {
            Observable.never<Unit>()
        }.onErrorResumeNext {
            Observable.never()
        }
    }

    fun <T, R> Observable<T>.stopPropagationTyped(): Observable<R> {
        return switchMap {
            Observable.never<R>()
        }
    }

    fun <R> Observable<*>.stopPropagationAndErrorsTyped(): Observable<R> {
        return switchMap {
            Observable.never<R>()
        }.onErrorResumeNext {
            Observable.never()
        }
    }

    /**
     * Empty Optionals are dropped, so get() is only called on present values.
     */
    fun <T> Observable<Optional<T>>.filterOptionalIsPresent() =
        filter { it.isPresent }
            .map { it.get() }

    /**
     * [filterOptionalIsPresent] with the stream passed as an argument.
     */
    @JvmName("filterOptionalIsPresentOf")
    fun <T> filterOptionalIsPresent(observable: Observable<Optional<T>>): Observable<T> =
        observable.filterOptionalIsPresent()

}
