/*
 * Drives the screen that initializes a Key2Go over a Bluetooth connection and then moves to the
 * next step. Each installation from the shared installation stream starts an initialization on the
 * background scheduler. That initialization uses the connection set on `connection`, and its
 * outcome is reported through loading and error events. Separately, `navigateToNextStep` taps are
 * paired with the latest installation, and the subclass turns each pair into a navigation event.
 * `buildMainStream` merges these pipelines into one stream that emits nothing and exists only for
 * their side effects.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.InitializeKey2GoUseCase
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import timber.log.Timber

abstract class FlashingSharedKey2GoInitialViewModel<IT : DigitalDeviceInstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val initializeKey2GoUseCase: InitializeKey2GoUseCase,
) : FlashingSharedBaseViewModel<IT, FlashingSharedKey2GoInitialViewModel.NavigationEvent, FlashingSharedKey2GoInitialViewModel.DataEvent, FlashingSharedKey2GoInitialViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {

    /**
     * Must be set and connected before an installation arrives. It is read afresh on each
     * initialization attempt, not when the stream is built.
     */
    var connection: VoxxDigitalBleConnection? = null

    override val defaultLoadingStartEvent: DefaultLoadingEvent = DefaultLoadingEvent.startLoading()

    override val defaultLoadingStopEvent: DefaultLoadingEvent = DefaultLoadingEvent.stopLoading()

    /**
     * Has no subtypes and a private constructor, so this screen never sends data events.
     */
    sealed class DataEvent private constructor() : ViewModelDataEvent

    /**
     * `Initializing` wraps the exception thrown by the Key2Go initialization.
     */
    sealed class ErrorEvent(throwable: Throwable) :
        FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Initializing(throwable: Throwable) : ErrorEvent(throwable)
    }

    /**
     * The three possible destinations. The subclass chooses one in `getNextNavigationEvent`.
     */
    sealed class NavigationEvent private constructor() : ViewModelNavigationEvent {
        data object Automatic : NavigationEvent()

        data object Manual : NavigationEvent()

        data object ProcedureSelection : NavigationEvent()
    }

    /**
     * Has no subtypes and a private constructor, so no validation events exist.
     */
    sealed class ValidationEvent private constructor() : ViewModelValidationEvent

    private val _navigateToNextStepSubject = PublishSubject.create<Unit>()

    override fun buildMainStream(): Observable<Unit> {

        // `publish().autoConnect()` shares one upstream subscription among the three pipelines
        // below. `throttleFirstForUserClick` drops rapid repeats.
        val loadInstallationObservable = loadInstallationObservable
            .throttleFirstForUserClick()
            .publish()
            .autoConnect()

        // With `switchMap`, a newer installation disposes an initialization still in flight.
        val initializeKey2GoObservable = loadInstallationObservable
            .observeOn(backgroundScheduler)
            .withLatestFrom(loadInstallationObservable) { _, installation -> installation }
            .switchMap { installation ->
                Observable.defer {
                    // The local copy lets the null and state checks hold for the whole attempt.
                    // `defer` makes the read happen at subscription time.
                    val connection = connection
                    if (connection == null) {
                        sendErrorEvent(FlashingBaseViewModelCommonErrors.NoConnection)
                        // `never` emits nothing, so `doOnNext` below sends no stop-loading event.
                        // Only this error event is sent.
                        return@defer Observable.never<Unit>()
                    }

                    if (connection.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
                        sendErrorEvent(FlashingBaseViewModelCommonErrors.NotConnected)
                        return@defer Observable.never<Unit>()
                    }

                    // On success this emits exactly one `Unit`, which `doOnNext` turns into a
                    // stop-loading event.
                    initializeKey2GoUseCase.initialize(connection, installation)
                        .toSingleDefault(Unit)
                        .toObservable()
                        .catch { exception ->
                            Timber.e(exception, "Failed to initialize Key2Go")
                            // Loading must be stopped here because `doOnNext` below is reached
                            // only on success.
                            sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                            sendErrorEvent(ErrorEvent.Initializing(exception))
                        }
                }
            }
            .doOnNext {
                /**
                 * After initialize, we are done with loading.
                 */
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }

        // Each tap uses the most recent installation. A newer tap cancels a lookup still pending.
        val navigateToNextStepObservable = _navigateToNextStepSubject
            .throttleFirstForUserClick()
            .observeOn(backgroundScheduler)
            .withLatestFrom(loadInstallationObservable) { _, installation -> installation }
            .switchMap { installation ->
                getNextNavigationEvent(installation)
                    .toObservable()
                    .catch { exception ->
                        Timber.e(exception)
                    }
            }
            .doOnNext {
                sendNavigationEvent(it)
            }

        // These streams only run for their side effects, so their emissions and errors are dropped
        val safeLoadInstallationObservable = loadInstallationObservable
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { Observable.never<Unit>() }

        val safeInitializeKey2GoObservable = initializeKey2GoObservable
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { Observable.never<Unit>() }

        val safeNavigateToNextStepObservable = navigateToNextStepObservable
            .switchMap { Observable.never<Unit>() }
            .onErrorResumeNext { Observable.never<Unit>() }

        return Observable.mergeArray<Unit>(
            safeLoadInstallationObservable,
            safeInitializeKey2GoObservable,
            safeNavigateToNextStepObservable,
        )
    }

    /**
     * `PublishSubject` keeps no history, so a tap before `buildMainStream` is subscribed is lost.
     */
    fun navigateToNextStep() {
        _navigateToNextStepSubject.onNext(Unit)
    }

    /**
     * Decides where to go for the given installation. A failing `Single` is logged in the error
     * handler above.
     */
    abstract fun getNextNavigationEvent(installation: IT): Single<NavigationEvent>
}
