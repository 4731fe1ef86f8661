/*
 * Waits over a BLE connection for the device to report Key2Go readiness, then stores the response
 * on the loaded installation and navigates on. buildMainStream pairs a connection source, which
 * reports NoConnection when the lateinit connection is unset, with a shared installation load.
 * Each pair switches into a readiness wait bounded by a timeout. The returned stream merges the
 * three sources with items dropped and errors replaced by never, so it runs only for side effects
 * and does not end on its own; connection must be assigned before subscribing.
 */
package com.ixsafen.directloaderviewmodel.flashing.shared

import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderdomain.usecase.Key2GoReadyUseCase
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.events.FlashingBaseViewModelCommonErrors
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

abstract class FlashingSharedKey2GoAutomaticLogValidationViewModel<IT : DigitalDeviceInstallationDataModel>(
    installationDataModelProvider: InstallationDataModelProvider,
    private val key2GoReadyUseCase: Key2GoReadyUseCase
) : FlashingSharedBaseViewModel<IT, FlashingSharedKey2GoAutomaticLogValidationViewModel.NavigationEvent, FlashingSharedKey2GoAutomaticLogValidationViewModel.DataEvent, FlashingSharedKey2GoAutomaticLogValidationViewModel.ValidationEvent, DefaultLoadingEvent>(
    installationDataModelProvider
) {
    companion object {
        /**
         * Minutes allowed for waitKey2GoReady before timeout raises an error into the catch below.
         */
        private const val TIMEOUT_KEY_2_GO_M = 20L
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object ProcessKey2Go : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent

    sealed class ErrorEvent(throwable: Throwable) :
        FlashingSharedBaseViewModelErrorEvent(throwable) {
        class WaitingForKey2Go(throwable: Throwable) : ErrorEvent(throwable)
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * Read lazily inside defer, so assigning it any time before the main stream is subscribed is
     * enough.
     */
    lateinit var connection: VoxxDigitalBleConnection

    override val defaultLoadingStartEvent = DefaultLoadingEvent.startLoading()
    override val defaultLoadingStopEvent = DefaultLoadingEvent.stopLoading()

    override fun buildMainStream(): Observable<Unit> {
        // share multicasts the load to both the zip and sourceNoneLoadInstallation while they are
        // subscribed, instead of each subscription loading separately.
        val sourceLoadInstallation = getLoadInstallationObservable()
            .doOnNext {
                sendLoadingEvent(defaultLoadingStopEvent)
            }
            .share()
        // defer runs the initialization check at each subscription; never keeps the pipeline
        // silent instead of completing when no connection exists.
        val sourceConnection = Observable.defer {
            if (!this::connection.isInitialized) {
                sendErrorEvent(FlashingBaseViewModelCommonErrors.NoConnection)
                Observable.never()
            } else {
                Observable.just(connection)
            }
        }
        // zip emits once both sources have produced an item, pairing them in order; switchMap
        // drops an unfinished wait if a newer pair arrives.
        val sourceProcessKey2Go = Observable.zip(
            sourceConnection, sourceLoadInstallation
        ) { connection, installation ->
            connection to installation
        }.switchMap { (connection, installation) ->
            key2GoReadyUseCase.waitKey2GoReady(
                connection
            ).toObservable()
                .timeout(TIMEOUT_KEY_2_GO_M, TimeUnit.MINUTES)
                .map { nvfsResponse -> installation to nvfsResponse }.catch { ex ->
                    sendErrorEvent(ErrorEvent.WaitingForKey2Go(ex))
                }
        }.doOnNext { (installation, nvfsResponse) ->
            installation.dumpResultKey2Go = nvfsResponse
            // The response is stored first so the installation already holds it when navigation
            // happens.
            sendNavigationEvent(NavigationEvent.ProcessKey2Go)

        }
        // These wrappers subscribe each source purely for its side effects, emitting nothing
        // themselves.
        val sourceNoneConnection = sourceConnection.switchMap {
            // Drop items and never complete
            Observable.never<Unit>()
        }.onErrorResumeNext { _ ->
            Observable.never()
        }
        val sourceNoneLoadInstallation = sourceLoadInstallation.switchMap {
            // Drop items and never complete
            Observable.never<Unit>()
        }.onErrorResumeNext { _ ->
            Observable.never()
        }
        val sourceNoneProcessKey2Go = sourceProcessKey2Go.switchMap {
            // Drop items and never complete
            Observable.never<Unit>()
        }.onErrorResumeNext { _ ->
            Observable.never()
        }
        // All three inner streams end in never, so this merge never emits a Unit.
        return Observable.merge(
            sourceNoneConnection,
            sourceNoneLoadInstallation,
            sourceNoneProcessKey2Go
        )
    }
}
