/*
 * Configures the shared BLE scanner screen for the tools context by supplying a filter factory
 * that reads and stores the scan filter through the tools settings repository; scanning and device
 * info handling come from the base view model.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderrepository.IToolsBleScannerSettingsRepository
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class ToolsBleScannerViewModel @Inject constructor(
    bleScannerRepository: IBleScannerRepository,
    deviceInfoRepository: DeviceInfoRepository,
    toolsBleScannerSettingsRepository: IToolsBleScannerSettingsRepository
) : BaseBleScannerViewModel(bleScannerRepository, deviceInfoRepository) {

    override val bleScannerFilterFactory: IBleScannerFilterFactory =
        BleScannerFilterFactory(toolsBleScannerSettingsRepository)

    /**
     * Adapter with no logic of its own: get and save pass straight through to the repository, so
     * filter persistence and emission behaviour are whatever the repository provides.
     */
    private class BleScannerFilterFactory(
        val repository: IToolsBleScannerSettingsRepository
    ) : IBleScannerFilterFactory {

        override fun get(): Observable<DigitalBleDeviceScannerFilter> {
            return repository.getFilter()
        }

        override fun save(filter: DigitalBleDeviceScannerFilter): Completable {
            return repository.saveFilter(filter)
        }
    }
}
