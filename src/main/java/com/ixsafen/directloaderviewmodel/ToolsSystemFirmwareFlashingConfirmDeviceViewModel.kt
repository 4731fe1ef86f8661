/*
 * Drives a firmware-flashing confirm-device screen. Each emission of the load subject reads the
 * stored flashing settings once. If a device name is stored, the settings are exposed through
 * `settings`; otherwise a device-scan navigation event is sent. The two public methods send
 * navigation events directly for button actions.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloaderrepository.ToolsSystemFirmwareFlashingSettingsRepository
import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel
import com.ixsafen.voxxcore.util.extension.RxExtension.catch
import com.ixsafen.voxxcore.util.extension.RxExtension.stopPropagation
import com.ixsafen.voxxcore.util.extension.RxExtension.throttleFirstForUserClick
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class ToolsSystemFirmwareFlashingConfirmDeviceViewModel @Inject internal constructor(
    private val toolsSystemFirmwareFlashingSettingsRepository: ToolsSystemFirmwareFlashingSettingsRepository
) : BaseViewModel<
        ToolsSystemFirmwareFlashingConfirmDeviceViewModel.NavigationEvent,
        ToolsSystemFirmwareFlashingConfirmDeviceViewModel.DataEvent,
        ToolsSystemFirmwareFlashingConfirmDeviceViewModel.ErrorEvent,
        ToolsSystemFirmwareFlashingConfirmDeviceViewModel.ValidationEvent,
        DefaultLoadingEvent
        >() {

    // Written only from the IO-scheduler stream in buildMainStream, so it must be updated with
    // postValue rather than setValue.
    private val _settings = MutableLiveData<ToolsSystemFirmwareFlashingSettingsModel>()

    // Identity map that exposes the private mutable holder to observers as read-only LiveData.
    val settings = _settings.map { value: ToolsSystemFirmwareFlashingSettingsModel ->
        value
    }

    /**
     * On each load event reads the stored settings once; publishes them when a device
     * name is set, otherwise navigates to the device scan.
     */
    override fun buildMainStream(): Observable<Unit> {
        return loadSubject
            .throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext {
                sendLoadingEvent(DefaultLoadingEvent.startLoading())
            }
            .switchMap {
                // take(1) completes after the first stored value, so later repository changes
                // cannot re-publish or re-navigate. switchMap drops an unfinished read if another
                // load arrives; read errors are logged with Timber.
                toolsSystemFirmwareFlashingSettingsRepository.get().take(1)
                    .catch { ex ->
                        Timber.e(ex)
                        Unit
                    }
            }
            .doOnNext { settings ->
                sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                // Null, empty and whitespace-only names all count as no device. For example, "  "
                // leads to DeviceScan. Loading is stopped before either branch.
                val hasDevice: Boolean = !settings.deviceName.isNullOrBlank()
                if (hasDevice)
                    _settings.postValue(settings)
                else
                    sendNavigationEvent(NavigationEvent.DeviceScan)
            }.stopPropagation()
    }

    fun navigateToDeviceScan() {
        // Sends the same event that the load stream sends when no device name is stored.
        sendNavigationEvent(NavigationEvent.DeviceScan)
    }

    fun navigateToConnect() {
        sendNavigationEvent(NavigationEvent.Connect)
    }

    sealed class ErrorEvent private constructor() : ViewModelErrorEvent {
        class Loading(val throwable: Throwable) : ErrorEvent()
    }

    sealed class ValidationEvent private constructor() : ViewModelValidationEvent

    sealed class DataEvent private constructor() : ViewModelDataEvent

    sealed class NavigationEvent private constructor() : ViewModelNavigationEvent {
        data object Connect : NavigationEvent()
        data object DeviceScan : NavigationEvent()
    }
}
