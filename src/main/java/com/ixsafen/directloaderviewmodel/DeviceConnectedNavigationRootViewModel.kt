/*
 * Loads information for one device and exposes it as LiveData. load pushes a request into a
 * subject, and buildMainStream turns each request into a repository lookup on the io scheduler,
 * then posts the result to _deviceInfo, which deviceInfo mirrors for observers. Nothing reaches
 * deviceInfo until the stream from buildMainStream is subscribed and load is called.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxcore.util.extension.RxExtension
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

class DeviceConnectedNavigationRootViewModel @Inject constructor(
    private val deviceInfoRepository: DeviceInfoRepository
): BaseViewModel<
        DeviceConnectedNavigationRootViewModel.NavigationEvent,
        DeviceConnectedNavigationRootViewModel.DataEvent,
        DeviceConnectedNavigationRootViewModel.ErrorEvent,
        DeviceConnectedNavigationRootViewModel.ValidationEvent,
        DefaultLoadingEvent>() {

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent

    private val _deviceInfo: MutableLiveData<DeviceInfoModel> = MutableLiveData()
    /**
     * Lazy, so the mapped LiveData is created once, on first access; the identity map only hands
     * out a read-only view of _deviceInfo.
     */
    val deviceInfo: LiveData<DeviceInfoModel> by lazy {
        _deviceInfo.map {
            return@map it
        }
    }

    /**
     * PublishSubject keeps no history, so a load call made before the main stream is subscribed is
     * lost.
     */
    private val _loadWithMacAddress: PublishSubject<LoadDeviceModel> = PublishSubject.create<LoadDeviceModel>()

    override fun buildMainStream(): Observable<Unit> = with(RxExtension) {
        // switchMap drops an older lookup once a newer request arrives, so only the latest
        // device's info is posted. postValue is needed because results arrive on the io thread.
        // The final map discards the info to fit the Observable<Unit> return type.
        val loadObservable = _loadWithMacAddress
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }
            .switchMap { model ->
                deviceInfoRepository.getByDeviceName(model.deviceName, model.deviceMacAddress)
                    .catch { ex ->
                        Timber.e(ex, "Failed to get Device Info")
                    }
            }
            .doOnNext { deviceInfo ->
                _deviceInfo.postValue(deviceInfo)
            }
            .map {

            }
        loadObservable.stopPropagationAndErrors()
    }

    /**
     * The MAC address comes first here and in LoadDeviceModel, but the repository call takes the
     * name first.
     */
    fun load(
        deviceMacAddress: String,
        deviceName: String
    ) { _loadWithMacAddress.onNext(LoadDeviceModel(deviceMacAddress, deviceName)) }

    data class LoadDeviceModel(
        val deviceMacAddress: String,
        val deviceName: String
    )
}
