/*
 * Runs Key2Go processing for an installation over a BLE connection and reports progress to the
 * screen. It waits for the installation data and the connection, runs the processing use case once
 * both are present, and sends each result as a data event. A Done result also sends a navigation
 * event. The connection field must be set before the main stream is subscribed, and failures
 * become error events rather than ending the stream.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.polidea.rxandroidble3.RxBleConnection
import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCase
import com.ixsafen.directloaderdomain.usecase.Key2GoProcessingUseCaseResult
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber

abstract class FlashingSharedKey2GoProcessingViewModel<IT : DigitalDeviceInstallationDataModel, > constructor(
    installationDataModelProvider: InstallationDataModelProvider,
    protected val key2GoProcessingUseCase: Key2GoProcessingUseCase,
) : FlashingSharedBaseViewModel<IT, FlashingSharedKey2GoProcessingViewModel.NavigationEvent, FlashingSharedKey2GoProcessingViewModel.DataEvent, FlashingSharedKey2GoProcessingViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider,
) {

    /**
     * Must be assigned before the main stream is subscribed. If it is not, NoConnection is sent
     * and the device branch never emits.
     */
    lateinit var connection: VoxxDigitalBleConnection

    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    override fun buildMainStream(): Observable<Unit> {
        // Shared so that zip subscribes to the installation source only once. Each installation
        // emission also stops the loading indicator.
        val installationObs = loadInstallationObservable
            .doOnNext { sendLoadingEvent(defaultLoadingStopEvent) }
            .share()

        // Defer postpones the isInitialized check until subscription. A connection assigned after
        // buildMainStream returns but before subscription is therefore still used.
        val deviceObs = Observable.defer {
            if (!this::connection.isInitialized) {
                sendErrorEvent(FlashingBaseViewModelCommonErrors.NoConnection)
                Observable.never()
            } else {
                Observable.just(connection)
            }
        }.share()

        // Zip pairs items by position and deviceObs emits at most one connection, so only the
        // first installation is processed.
        val key2GoProcessingObs = Observable.zip(deviceObs, installationObs) { device, installation ->
            device to installation
        }.switchMap { (device, installation) ->
            if (device.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
                // The connection state is checked once, when the pair arrives. If it is not
                // CONNECTED, the stream just waits without emitting.
                sendErrorEvent(FlashingBaseViewModelCommonErrors.NotConnected)
                Observable.never()
            } else {
                // Failures from processing are logged and reported as a GeneratingKey2Go error
                // event.
                key2GoProcessingUseCase.process(installation, device).catch { ex ->
                    Timber.e(ex, "Failed to generate key2go")
                    sendErrorEvent(ErrorEvent.GeneratingKey2Go(ex))
                }
            }
        }.doOnNext { result ->
            sendDataEvent(DataEvent.Result(result))
            // Every result goes out as data, and only Done triggers navigation.
            if (result is Key2GoProcessingUseCaseResult.Done) {
                sendNavigationEvent(NavigationEvent.Done)
            }
        }

        // All work happens in the side effects above, so the returned stream itself never emits a
        // value.
        return Observable.mergeArray<Unit>(
            key2GoProcessingObs.switchMap { Observable.never<Unit>() } // Swallow items and errors so the stream stays open
                .onErrorResumeNext { Observable.never() },
        )
    }

    /**
     * Carries the throwable from a failed Key2Go processing run.
     */
    sealed class ErrorEvent constructor(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class GeneratingKey2Go(throwable: Throwable) : ErrorEvent(throwable)
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object Done : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        class Result(val result: Key2GoProcessingUseCaseResult) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent
}
