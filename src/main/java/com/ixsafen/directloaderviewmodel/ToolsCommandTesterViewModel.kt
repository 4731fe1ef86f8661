/*
 * Coordinates a command-tester screen: load and saveDevice push a device type or a chosen device
 * into publish subjects, and buildMainStream turns them into Rx pipelines on the io scheduler. A
 * load fans out to the repository's command history, settings and available commands, while a save
 * writes the device for the most recently loaded type. Loading events go out through the base view
 * model, and the selected device name and MAC address reach observers through LiveData. The merged
 * stream carries only Unit, so its emissions matter only for keeping every branch subscribed.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderrepository.IToolsCommandTesterRepository
import com.ixsafen.directloaderrepository.model.BleCommandModel
import com.ixsafen.voxxblesdk.enumerator.DeviceType
import com.ixsafen.voxxcore.util.extension.RxExtension.`catch`
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class ToolsCommandTesterViewModel @Inject constructor(
    private val toolsCommandTesterRepository: IToolsCommandTesterRepository
) : BaseViewModel<
        ToolsCommandTesterViewModel.NavigationEvent, ToolsCommandTesterViewModel.DataEvent,
        ToolsCommandTesterViewModel.ErrorEvent, ToolsCommandTesterViewModel.ValidationEvent,
        DefaultLoadingEvent>() {
    /**
     * Written with postValue because the pipelines run on io threads rather than the main thread.
     */
    private val _selectedDeviceName = MutableLiveData<String>()
    val selectedDeviceName: LiveData<String> by lazy { _selectedDeviceName.map { it } }
    private val _selectedDeviceMacAddress = MutableLiveData<String>()
    val selectedDeviceMacAddress: LiveData<String> = _selectedDeviceMacAddress.map { it }

    /**
     * A PublishSubject keeps nothing, so a load or save sent while no pipeline is subscribed is
     * lost.
     */
    private val loadWithDeviceTypeSubject: PublishSubject<DeviceType> = PublishSubject.create()
    private val saveSelectedDeviceSubject: PublishSubject<Pair<String, String>> = PublishSubject.create()
    fun load(deviceType: DeviceType) = loadWithDeviceTypeSubject.onNext(deviceType)

    fun saveDevice(deviceName: String, deviceMacAddress: String) =
        saveSelectedDeviceSubject.onNext(Pair(deviceName, deviceMacAddress))

    override fun buildMainStream(): Observable<Unit> {
        // Shared so that one throttled click sends one startLoading, even though the history,
        // settings and available-command branches all subscribe to it.
        val loadWithDeviceType = loadWithDeviceTypeSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .share()

        // History and available commands each send stopLoading, so one load can stop loading
        // twice; a history error is swallowed by catch, which stops loading and ends that inner
        // stream.
        val loadCommandHistory = loadWithDeviceType.switchMap { deviceType ->
            toolsCommandTesterRepository.getCommandHistory(deviceType)
                .catch { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
        }.doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .share()

        // The catch handler is empty, so a settings failure sends no loading event and only ends
        // that inner stream.
        val loadWithSaveSelectedDevice = loadWithDeviceType.switchMap { deviceType ->
            toolsCommandTesterRepository.getSettings(deviceType)
                .catch { }
        }
            .share()

        // distinctUntilChanged stops a reload that returns the same name and MAC pair from posting
        // it again.
        val loadSelectableDevice = loadWithSaveSelectedDevice.map {
            it.deviceName to it.deviceMacAddress
        }
            .distinctUntilChanged()
            .doOnNext { device ->
                _selectedDeviceName.postValue(device.first)
                _selectedDeviceMacAddress.postValue(device.second)
            }

        // withLatestFrom needs command history to have emitted first; if the commands arrive
        // before any history, the pair is dropped and this branch sends no stopLoading.
        val loadAvailableCommands = loadWithDeviceType.switchMap { deviceType ->
            toolsCommandTesterRepository.getAvailableCommands(deviceType)
                .catch { }
                .toObservable()
                .withLatestFrom(loadCommandHistory) { t1, t2 -> t1 to t2 }
        }.doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .map { }

        // Pairing with the latest loaded type means a save made before any load emits nothing and
        // never reaches the repository.
        val saveSelectedDevice = saveSelectedDeviceSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
            .withLatestFrom(loadWithDeviceType) { t1, t2 -> t1 to t2 }
            .switchMap { (deviceData, deviceType) ->
                toolsCommandTesterRepository
                    .saveDevice(deviceType, deviceData.first, deviceData.second)
                    .toSingleDefault(deviceData)
                    .toObservable()
                    .catch {
                        Timber.e(it, "Failed to save")
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    }
            }
            .doOnNext { device ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                _selectedDeviceName.postValue(device.first)
                _selectedDeviceMacAddress.postValue(device.second)
            }

        // Each branch must appear here to be subscribed; the shared streams then let several
        // branches use one upstream.
        return Observable.mergeArray(
            loadWithDeviceType.map { },
            loadCommandHistory.map { },
            loadAvailableCommands.map { },
            saveSelectedDevice.map { },
            loadWithSaveSelectedDevice.map { },
            loadSelectableDevice.map { }
        )
    }

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent {
        class AvailableCommands(val commands: List<BleCommandModel>) : DataEvent()
    }
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent
}
