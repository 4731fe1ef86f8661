/*
 * Looks up device information for a device name and MAC address and exposes the latest result as
 * LiveData. load feeds requests into a subject; the main stream throttles them, queries the
 * repository on the IO scheduler and posts each result. That stream never emits and swallows
 * errors, existing only for its LiveData side effects.
 */
package com.ixsafen.directloaderviewmodel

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

class BaseConnectionHostRootNavigationViewModel @Inject constructor(
    private val deviceInfoRepository: DeviceInfoRepository
) : BaseViewModel<
        BaseConnectionHostRootNavigationViewModel.NavigationEvent,
        BaseConnectionHostRootNavigationViewModel.DataEvent,
        BaseConnectionHostRootNavigationViewModel.ErrorEvent,
        BaseConnectionHostRootNavigationViewModel.ValidationEvent,
        DefaultLoadingEvent
        >() {

    // PublishSubject does not replay, so load calls made before the main stream is subscribed are
    // dropped.
    private val _loadSubject = PublishSubject.create<LoadData>()

    private val _deviceInfoLiveData = MutableLiveData<DeviceInfoModel?>()
    // Mapping with identity exposes the mutable source as a read-only LiveData.
    val deviceInfoLiveData by lazy {
        _deviceInfoLiveData.map { it }
    }

    override fun buildMainStream(): Observable<Unit> {
        return with(RxExtension) {
            Observable.mergeArray(
                _loadSubject
                    .throttleFirstForUserClick()
                    .observeOn(Schedulers.io())
                    .switchMap { data ->
                        if (data.deviceName.isNotBlank() && data.deviceMacAddress.isNotBlank()) {
                            // Both fields must be non-blank; a new request replaces any lookup
                            // still running, since switchMap disposes the previous inner stream.
                            deviceInfoRepository.getByDeviceName(
                                deviceName = data.deviceName,
                                deviceMacAddress = data.deviceMacAddress
                            )
                                .catch { ex -> Timber.e(ex) }
                        } else {
                            // postValue is used because this runs on the IO scheduler; clearing to
                            // null and returning never means blank input shows no device and emits
                            // nothing downstream.
                            _deviceInfoLiveData.postValue(null)
                            Observable.never()
                        }
                    }
                    .doOnNext { _deviceInfoLiveData.postValue(it) }
                    .switchMap {
                        // Each result is mapped to a stream that never emits, and
                        // onErrorResumeNext swaps any error for never so the main stream does not
                        // terminate.
                        Observable.never<Unit>()
                    }
                    .onErrorResumeNext { _: Throwable ->
                        Observable.never<Unit>()
                    }
            )
        }
    }

    fun load(deviceName: String, deviceMacAddress: String) {
        _loadSubject.onNext(
            LoadData(
                deviceName = deviceName,
                deviceMacAddress = deviceMacAddress
            )
        )
    }

    private data class LoadData(val deviceName: String, val deviceMacAddress: String)

    sealed class NavigationEvent : ViewModelNavigationEvent
    sealed class DataEvent : ViewModelDataEvent
    sealed class ErrorEvent : ViewModelErrorEvent
    sealed class ValidationEvent : ViewModelValidationEvent

}
