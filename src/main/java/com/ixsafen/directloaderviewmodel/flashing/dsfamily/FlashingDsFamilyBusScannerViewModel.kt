/*
 * Runs a bus scan over a BLE connection, collects the peripherals it finds into the loaded
 * installation model, and groups them for display. Loading an installation starts a scan, and a
 * stop request cancels it. Each result list is deduplicated, stored on the installation, and split
 * into sensor and non-sensor groups. A done request may restore the DS4 port on direct-loader
 * connections before navigating on. The merged main stream replaces every branch's output with
 * never and turns errors into never, so it never emits, and a failure ends only its own branch.
 */
package com.ixsafen.directloaderviewmodel.flashing.dsfamily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderdomain.provider.DsFamilyInstallationDataModelProvider
import com.ixsafen.directloaderrepository.AppSettingsRepository
import com.ixsafen.directloaderrepository.model.BusPeripheralCategory
import com.ixsafen.directloaderrepository.model.DsFamilyInstallationDataModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderDs4PortMaintenanceUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCaseResult
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.filterInstance
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FlashingDsFamilyBusScannerViewModel @Inject constructor(
    digitalInstallationProvider: DsFamilyInstallationDataModelProvider,
    private val appSettingsRepository: AppSettingsRepository,
    private val scanBusUseCase: ScanBusUseCase,
    private val automaticScanBusUseCaseInitializeFactory: AutomaticScanBusUseCaseInitializeFactory,
    private val directLoaderDs4PortMaintenanceUseCase: DirectLoaderDs4PortMaintenanceUseCase
) : FlashingSharedBaseViewModel<
        DsFamilyInstallationDataModel,
        FlashingDsFamilyBusScannerViewModel.NavigationEvent,
        FlashingDsFamilyBusScannerViewModel.DataEvent,
        FlashingDsFamilyBusScannerViewModel.ValidationEvent,
        FlashingDsFamilyBusScannerViewModel.LoadingEvent
        >(digitalInstallationProvider) {

    // Read by the scan and done streams, so it must be assigned before they run; reading a
    // lateinit property before assignment throws.
    lateinit var connection: VoxxDigitalBleConnection

    // Both defaults are NoEvent, so they carry no loading state; this class sends StoppedScanning
    // and DefaultLoading explicitly where loading changes.
    override val defaultLoadingStartEvent = LoadingEvent.NoEvent
    override val defaultLoadingStopEvent = LoadingEvent.NoEvent

    companion object {
        /**
         * Pause between a done request and the port restore or navigation.
         */
        private const val DELAY_BEFORE_DONE_MS = 1000L
    }

    // Holds 0 until the scan use case reports remaining time; postValue lets emissions from
    // background threads update it.
    private val _remainingTimeLiveData = MutableLiveData(0)

    // Identity map that exposes the mutable source as read-only LiveData.
    val remainingTimeLiveData: LiveData<Int> by lazy {
        _remainingTimeLiveData.map { it }
    }

    // Fed by the public API methods; a PublishSubject drops values sent while nothing is
    // subscribed, so calls made before the main stream is subscribed are lost.
    private val _stopScanningSubject = PublishSubject.create<Unit>()
    private val _configureSensorSubject = PublishSubject.create<BusPeripheralModel>()
    private val _doneSubject = PublishSubject.create<Unit>()

    override fun buildMainStream(): Observable<Unit> {

        // region Start/Stop scan stream
        val sharedLoadDigitalInstallationStream = loadInstallationObservable.publish().refCount().share()
        // The installation load is shared so the start, stop and configure streams reuse one
        // emission; pairing it with true marks a start request.
        val startScanStream = sharedLoadDigitalInstallationStream.map { true to it }

        // Pairs false with the latest loaded installation; a stop sent before any installation has
        // loaded is dropped by withLatestFrom.
        val stopScannerStream = _stopScanningSubject.map { false }
            .withLatestFrom(sharedLoadDigitalInstallationStream)

        // switchMap disposes the running scan on every new start or stop, so a stop cancels
        // scanning and the next installation emission starts a fresh scan.
        val scanCompoundStream = Observable.merge(startScanStream, stopScannerStream).switchMap { (isScanning, installation) ->
            if (!isScanning) {
                // Trigger stop loading
                sendLoadingEvent(LoadingEvent.StoppedScanning)
                // Stays open without emitting until the next start replaces it.
                Observable.never()
            } else {
                // Reset model
                installation.sensors = emptyList()

                // take(1) reads the settings once per scan, so later settings changes do not
                // restart it; any error from settings or scanning stops loading and sends a
                // Scanning error.
                appSettingsRepository.get().take(1).flatMap { appSettings ->
                    scanBusUseCase.scan(
                        connection,
                        automaticScanBusUseCaseInitializeFactory,
                        appSettings.sensorScannerDuration
                    ).doOnNext { resultEvent ->
                        when (resultEvent) {
                            is ScanBusUseCaseResult.Initializing -> sendDataEvent(DataEvent.Initializing)
                            is ScanBusUseCaseResult.InitializingDone -> sendDataEvent(DataEvent.InitializingDone(appSettings.sensorScannerDuration))
                            is ScanBusUseCaseResult.Done -> {
                                // Only Done ends the loading state here; Initializing and
                                // InitializingDone only update the UI.
                                sendDataEvent(DataEvent.Done)

                                // Reset loading
                                sendLoadingEvent(LoadingEvent.StoppedScanning)
                            }
                            is ScanBusUseCaseResult.BusPeripheral -> {
                                // Empty
                            }
                        }
                    }.filterInstance<ScanBusUseCaseResult.BusPeripheral>().scan(emptyList<BusPeripheralModel>()) { old, new ->
                        if (old.any { it == new.model }) {
                            // A peripheral already in the list by equality adds nothing. For finds
                            // A, B, A the emitted lists are [A], [A, B], [A, B].
                            old
                        } else {
                            old + new.model
                        }
                    }.concatMap { allSensors ->
                        installation.sensors = allSensors
                        // The list is stored on the installation before it is emitted, so the
                        // configure stream counts sensors from the latest scan result.
                        Observable.just(allSensors)
                    }
                }.catch(onError = {
                        // Reset loading
                        sendLoadingEvent(LoadingEvent.StoppedScanning)
                        sendErrorEvent(ErrorEvent.Scanning(it))
                    })
            }

        }.doOnNext { sensors ->

            val sortedSensors = sensors.filter { it.name == "DEI-NGSS" }.sortedBy { it.name }
            // Only the exact name "DEI-NGSS" counts as a sensor. For [X, DEI-NGSS, A] this gives
            // Sensor [DEI-NGSS] and NonSensor [A, X].
            val sortedNonSensors = sensors.filter { it.name != "DEI-NGSS" }.sortedBy { it.name }

            // Insertion order puts Sensor before NonSensor; empty groups are left out, so an empty
            // scan gives an empty map.
            val busPeripherals = LinkedHashMap<BusPeripheralCategory, List<BusPeripheralModel>>()
            if (sortedSensors.isNotEmpty()) {
                busPeripherals[BusPeripheralCategory.Sensor] = sortedSensors
            }
            // Add non-sensors if not empty
            if (sortedNonSensors.isNotEmpty()) {
                busPeripherals[BusPeripheralCategory.NonSensor] = sortedNonSensors
            }
            sendDataEvent(DataEvent.Peripherals(busPeripherals))
        }.share()
        // endregion

        // region Remaining time stream
        val remainingTimeStream = scanBusUseCase.remainingTime.doOnNext { _remainingTimeLiveData.postValue(it) }
        // endregion

        // region Done stream
        val doneStream = _doneSubject.throttleFirstForUserClick()
            .doOnNext {
                // Load
                sendLoadingEvent(LoadingEvent.DefaultLoading(true))
            }
            .observeOn(backgroundScheduler)
            .delay(DELAY_BEFORE_DONE_MS, TimeUnit.MILLISECONDS)
            .switchMap {
                // Only direct-loader connections need the DS4 port restore; other connections
                // continue to navigation at once.
                if (!connection.isDirectLoader) {
                    Observable.just(Unit)
                }
                else {
                    // A restore failure stops loading and reports a Finalizing error instead of
                    // navigating.
                    directLoaderDs4PortMaintenanceUseCase.restore(connection).toObservable()
                        .catch(onError = {
                                sendLoadingEvent(LoadingEvent.DefaultLoading(false))
                                sendErrorEvent(ErrorEvent.Finalizing(it))
                            })
                }
            }
            .doOnNext {
                // Stop loading
                sendLoadingEvent(LoadingEvent.DefaultLoading(false))
                // Navigation follows the loading stop so the screen is not left busy.
                sendNavigationEvent(NavigationEvent.Done)
            }
        // endregion

        // region Configure sensor stream
        val configureSensorStream = _configureSensorSubject
            .throttleFirstForUserClick()
            .observeOn(backgroundScheduler)
            .withLatestFrom(sharedLoadDigitalInstallationStream)
            .doOnNext { (busPeripheralModel, digitalInstallationDataModel) ->
                val hasMultipleSensors = digitalInstallationDataModel.sensors.count { it.isSensor8504d } > 1
                // True when the installation holds more than one 8504d sensor, for example two
                // gives true and one gives false.
                sendNavigationEvent(NavigationEvent.Sensor8504dConfiguration(busPeripheralModel, hasMultipleSensors))
            }
            .map {}
        // endregion

        return Observable.mergeArray(
            sharedLoadDigitalInstallationStream.switchMap({ Observable.never<Unit>() }).onErrorResumeNext { Observable.never() },
            remainingTimeStream.switchMap({ Observable.never<Unit>() }).onErrorResumeNext { Observable.never() },
            scanCompoundStream.switchMap({ Observable.never<Unit>() }).onErrorResumeNext { Observable.never() },
            doneStream.switchMap({ Observable.never<Unit>() }).onErrorResumeNext { Observable.never() },
            configureSensorStream.switchMap({ Observable.never<Unit>() }).onErrorResumeNext { Observable.never() }
        )
    }

    // region Data events
    sealed class DataEvent : ViewModelDataEvent {
        data object Initializing : DataEvent()
        /**
         * Carries the settings' sensorScannerDuration so the screen can start its countdown.
         */
        data class InitializingDone(val maxScanCountdown: Int) : DataEvent()
        data object Done : DataEvent()
        /**
         * A LinkedHashMap keeps the Sensor-then-NonSensor order built by the scan stream.
         */
        class Peripherals(val map: LinkedHashMap<BusPeripheralCategory, List<BusPeripheralModel>>) : DataEvent()
    }
    // endregion

    // region Loading events
    sealed class LoadingEvent : ViewModelLoadingEvent {
        data object NoEvent : LoadingEvent()
        data object StoppedScanning : LoadingEvent()
        /**
         * Sent with true when the done flow starts and with false when it finishes or fails.
         */
        class DefaultLoading(val isLoading: Boolean) : LoadingEvent()
    }
    // endregion

    // region Validation events
    sealed class ValidationEvent : ViewModelValidationEvent
    // endregion

    // region Navigation events
    sealed class NavigationEvent : ViewModelNavigationEvent {
        class Sensor8504dConfiguration(
            val busPeripheralModel: BusPeripheralModel,
            val hasMultipleSensors: Boolean
        ) : NavigationEvent()
        data object Done : NavigationEvent()
    }
    // endregion

    // region Error events
    sealed class ErrorEvent(throwable: Throwable) : FlashingSharedBaseViewModelErrorEvent(throwable) {
        class Initializing(throwable: Throwable) : ErrorEvent(throwable)
        class Scanning(throwable: Throwable) : ErrorEvent(throwable)
        class Finalizing(throwable: Throwable) : ErrorEvent(throwable)
    }
    // endregion

    // region API
    fun stopScanning() {
        // Has effect only after an installation has loaded, because the stop is paired with the
        // latest installation.
        _stopScanningSubject.onNext(Unit)
    }

    // Repeated quick calls are throttled, and the request is ignored until an installation has
    // loaded.
    fun configureSensor(busPeripheralModel: BusPeripheralModel) {
        _configureSensorSubject.onNext(busPeripheralModel)
    }

    fun done() {
        // The stop is sent first so the running scan is cancelled before the done flow starts.
        _stopScanningSubject.onNext(Unit)
        _doneSubject.onNext(Unit)
    }
    // endregion
}
