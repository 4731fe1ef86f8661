/*
 * Runs a bus sensor scan over a BLE connection and turns its results into screen events and a
 * countdown. A duration pushed through a subject starts a scan through the scan use case, a zero
 * stops it, and a newer value replaces any running scan. Phase results become data events, while
 * found peripherals are gathered into a growing list. Remaining time from the use case is copied
 * into LiveData. The connection has to be assigned before a positive duration is sent.
 */
package com.ixsafen.directloaderviewmodel.tools.deviceadvanced

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.model.BusPeripheralModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCaseResult
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.filterInstance
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class ToolsDeviceAdvancedSensorsViewModel @Inject constructor(
    private val scanBusUseCase: ScanBusUseCase,
    private val automaticScanBusUseCaseInitializeFactory: AutomaticScanBusUseCaseInitializeFactory
) :
    BaseViewModel<ToolsDeviceAdvancedSensorsViewModel.NavigationEvent, ToolsDeviceAdvancedSensorsViewModel.DataEvent, ToolsDeviceAdvancedSensorsViewModel.ErrorEvent, ToolsDeviceAdvancedSensorsViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * Read only when a positive duration reaches the scan, so it has to be set before
     * startScanning; reading it unset throws.
     */
    lateinit var connection: VoxxDigitalBleConnection

    /**
     * Starts at 0 and is updated only from the use case's remaining-time stream.
     */
    private val _remainingTimeLiveData = MutableLiveData(0)
    /**
     * The identity map exposes the value as read-only LiveData, so observers cannot write to it.
     */
    val remainingTimeLiveData: LiveData<Int> by lazy { _remainingTimeLiveData.map { it } }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class ScanningSensors(val throwable: Throwable) : ErrorEvent()
    }

    sealed class NavigationEvent : ViewModelNavigationEvent {
        class AdjustSensor(val uuid: ByteArray) : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
        data object Initializing : DataEvent()
        data object InitializingDone : DataEvent()
        data object Done : DataEvent()
        class Sensors(val items: List<BusPeripheralModel>) : DataEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent

    /**
     * Carries scan durations, where any value of 0 or below means stop.
     */
    private val _startStopScanSubject = PublishSubject.create<Int>()

    //==============================================================================================
    // BaseViewModel
    //==============================================================================================

    override fun buildMainStream(): Observable<Unit> {
        // Shadows the inherited loadSubject, and each load that gets through clears the loading
        // indicator.
        val loadSubject = loadSubject.throttleFirstForUserClick()
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }

        // switchMap disposes the previous inner scan whenever a new value arrives, so a stop or a
        // new start cancels the scan that is running.
        val listSubject = _startStopScanSubject.throttleFirstForUserClick()
            .observeOn(backgroundScheduler)
            .switchMap {
                // never() neither emits nor completes, so after stopScanning no Sensors event
                // follows until the next start; for example startScanning(30) then stopScanning()
                // disposes the 30 scan.
                if (it <= 0) {
                    Observable.never()
                } else {
                    scanBusUseCase.scan(
                        connection,
                        automaticScanBusUseCaseInitializeFactory,
                        it
                    ).doOnNext {
                        // Phase results become data events, and only BusPeripheral results go on
                        // to the list.
                        when (it) {
                            is ScanBusUseCaseResult.Done -> sendDataEvent(DataEvent.Done)
                            is ScanBusUseCaseResult.Initializing -> sendDataEvent(DataEvent.Initializing)
                            is ScanBusUseCaseResult.InitializingDone -> sendDataEvent(DataEvent.InitializingDone)
                            is ScanBusUseCaseResult.BusPeripheral -> {}
                        }
                    }.filterInstance<ScanBusUseCaseResult.BusPeripheral>()
                        // Accumulate distinct peripherals found during the scan
                        .scan(listOf<BusPeripheralModel>()) { old, new ->
                            if (old.any { it == new.model }) old
                            else old + listOf(new.model)
                        }
                        // A failed scan is reported and ends only this scan, so the next start
                        // scans again.
                        .catch(onError = {
                            sendErrorEvent(ErrorEvent.ScanningSensors(it))
                        })
                }
            }.doOnNext {
                // The scan's seed is emitted first, so each new start sends an empty Sensors list
                // before any peripheral is found.
                sendDataEvent(DataEvent.Sensors(it))
            }
            .share()

        // postValue may be called from any thread, which the LiveData needs because this stream's
        // thread is not fixed here.
        val remainingTimeSubject = scanBusUseCase.remainingTime.doOnNext {
            _remainingTimeLiveData.postValue(it)
        }

        // Subscribing to the merged result runs the load, scan and countdown streams together.
        return Observable.mergeArray(
            loadSubject.stopPropagationAndErrors(),
            listSubject.stopPropagationAndErrors(),
            remainingTimeSubject.stopPropagationAndErrors()
        )
    }

    //==============================================================================================
    // Methods
    //==============================================================================================

    fun startScanning(duration: Int) {
        _startStopScanSubject.onNext(duration)
    }

    fun stopScanning() {
        // Zero falls into the stop branch of the switchMap above.
        _startStopScanSubject.onNext(0)
    }
}
