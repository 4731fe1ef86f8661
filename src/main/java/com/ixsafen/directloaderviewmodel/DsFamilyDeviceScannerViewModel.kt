/*
 * Builds a device scanner view model that reuses the base scanning behaviour but supplies its own
 * filter factory and a navigation event for connecting. The factory starts with a filter for
 * SYSTEM devices in installer or pairing status and keeps the current filter in a subject. The
 * base class reads the filter through get(), and callers replace it through save(). Choosing a
 * scan result only emits a Connect navigation event carrying that model.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalDeviceType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

class DsFamilyDeviceScannerViewModel @Inject constructor(
    bleScannerRepository: IBleScannerRepository,
    deviceInfoRepository: DeviceInfoRepository
) : BaseBleScannerViewModel(
    bleScannerRepository,
    deviceInfoRepository
) {
    /**
     * Each view model instance creates its own factory, so a saved filter lasts only as long as
     * this view model.
     */
    override val bleScannerFilterFactory: IBleScannerFilterFactory = BleScannerFilterFactory()

    fun startConnection(model: DeviceScanModel) {
        // No connection work happens here; whoever observes navigation events must act on Connect.
        sendNavigationEvent(NavigationEvent.Connect(model))
    }

    sealed class DataEvent : BaseBleScannerViewModel.DataEvent()
    sealed class ValidationEvent : BaseBleScannerViewModel.ValidationEvent()
    sealed class ErrorEvent : BaseBleScannerViewModel.ErrorEvent()
    sealed class NavigationEvent : BaseBleScannerViewModel.NavigationEvent() {
        data class Connect(val model: DeviceScanModel) : NavigationEvent()
    }

    // Filter limited to system devices in installer or pairing mode
    private class BleScannerFilterFactory :
        IBleScannerFilterFactory {
        /**
         * createDefault means any subscriber to get() receives the current filter at once, even
         * before save() has been called.
         */
        private val _subject = BehaviorSubject.createDefault(
            DigitalBleDeviceScannerFilter(
                macAddress = listOf(),
                deviceName = listOf(),
                connectivityStatus = DigitalBleDeviceScannerFilter.DeviceConnectivityStatus.INSTALLER_OR_PAIRING,
                listOf(DigitalDeviceType.SYSTEM)
            )
        )

        override fun get(): Observable<DigitalBleDeviceScannerFilter> {
            // hide() hands out a plain Observable, so outside code can change the filter only
            // through save().
            return _subject.hide()
        }

        /**
         * The subject is updated inside doOnComplete, so nothing changes until the returned
         * Completable is subscribed, and each subscription pushes the filter again.
         */
        override fun save(filter: DigitalBleDeviceScannerFilter) = Completable.complete().doOnComplete {
            _subject.onNext(
                filter
            )
        }
    }
}
