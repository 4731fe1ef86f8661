/*
 * Loads a device's info from the repository and lets the user change its alias, reporting results
 * through LiveData and one-shot events. load and updateAlias push requests into two subjects, and
 * buildMainStream turns each subject into a throttled stream that does repository work on the io
 * scheduler. The alias stream pairs each alias with the latest info emitted by the load stream, so
 * withLatestFrom drops any alias sent before a load has produced a result. Failures are turned
 * into ErrorEvent subtypes inside each stream.
 */
package com.ixsafen.directloaderviewmodel.flashing.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderviewmodel.flashing.shared.FlashingSharedBaseViewModelErrorEvent
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagationAndErrors
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

class DeviceInfoViewModel @Inject constructor(
    private val deviceInfoRepository: DeviceInfoRepository
) : BaseViewModel<DeviceInfoViewModel.NavigationEvent, DeviceInfoViewModel.DataEvent, DeviceInfoViewModel.ErrorEvent, DeviceInfoViewModel.ValidationEvent, DefaultLoadingEvent>() {

    /**
     * These are PublishSubjects, so a request sent before the main stream is subscribed is not
     * replayed.
     */
    private val _loadSubject = PublishSubject.create<LoadData>()
    private val _updateAliasSubject = PublishSubject.create<String>()

    sealed class NavigationEvent : ViewModelNavigationEvent

    sealed class ValidationEvent : ViewModelValidationEvent

    sealed class DataEvent : ViewModelDataEvent {

        data object DeviceAliasUpdated : DataEvent()
    }

    /**
     * Each subtype marks which stream failed: Loading for getByDeviceName and UpdatingAlias for
     * the alias update.
     */
    sealed class ErrorEvent(
        throwable: Throwable
    ) : FlashingSharedBaseViewModelErrorEvent(throwable) {

        class Loading(throwable: Throwable) : ErrorEvent(throwable)

        class UpdatingAlias(throwable: Throwable) : ErrorEvent(throwable)
    }

    private val _deviceInfoLiveData = MutableLiveData<DeviceInfoModel>()
    /**
     * Callers get a mapped, read-only view and cannot post into the backing MutableLiveData; lazy
     * builds it on first access.
     */
    val deviceInfoLiveData: LiveData<DeviceInfoModel> by lazy {
        _deviceInfoLiveData.map { it }
    }

    override fun buildMainStream(): Observable<Unit> {
        val loadStream = _loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
            }
            .switchMap { data ->
                val stream = deviceInfoRepository.getByDeviceName(
                    deviceName = data.deviceName,
                    deviceMacAddress = data.deviceMacAddress
                )

                // Because of the switchMap above, a newer load request discards a lookup that is
                // still running, so only the latest device's info reaches the LiveData.
                stream.catch { throwable ->
                    Timber.e(throwable, "Failed to load Device Info")
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                    sendErrorEvent(ErrorEvent.Loading(throwable))
                }
            }
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // postValue is needed because this runs on an io thread, and setValue may only be
                // called from the main thread.
                _deviceInfoLiveData.postValue(it)
            }

        val updateAliasStream = _updateAliasSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .withLatestFrom(loadStream) { alias, deviceInfo ->
                alias to deviceInfo
            }
            .switchMap { (alias, deviceInfo) ->
                // A blank alias is sent as null
                deviceInfoRepository.updateAlias(
                    deviceName = deviceInfo.deviceName,
                    deviceAlias = alias?.takeIf(String::isNotBlank)
                )
                    .toSingleDefault(Unit)
                    .toObservable()
                    .catch { throwable ->
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        sendErrorEvent(ErrorEvent.UpdatingAlias(throwable))
                    }
            }
            .doOnNext {
                // The Unit here comes from toSingleDefault once the repository update completes.
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                sendDataEvent(DataEvent.DeviceAliasUpdated)
            }

        // Both streams only run while this merged stream is subscribed.
        return Observable.mergeArray(
            loadStream.stopPropagationAndErrors(),
            updateAliasStream.stopPropagationAndErrors()
        )
    }

    fun load(deviceName: String, deviceMacAddress: String) {
        _loadSubject.onNext(
            LoadData(
                deviceName = deviceName,
                deviceMacAddress = deviceMacAddress
            )
        )
    }

    /**
     * A blank alias such as "  " reaches the repository as null, and the device is taken from the
     * last loaded info rather than passed in.
     */
    fun updateAlias(alias: String) {
        _updateAliasSubject.onNext(alias)
    }

    /**
     * Holds both lookup keys so that a single subject emission carries a whole load request.
     */
    private class LoadData(
        val deviceName: String,
        val deviceMacAddress: String,
    )
}
