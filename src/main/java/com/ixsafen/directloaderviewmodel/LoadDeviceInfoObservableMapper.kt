/*
 * Flat-map function that looks up device info for each settings value through the view model's
 * deviceInfoRepository by device name and MAC address. It pairs the result with those settings
 * through DeviceInfoToSettingsDeviceMapper and returns that as an inner observable.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.ToolsSystemFirmwareFlashingSettingsModel

import io.reactivex.rxjava3.core.ObservableSource

/**
 * Maps settings into `SettingsDeviceData` by loading device info.
 */
internal class LoadDeviceInfoObservableMapper(
    private val viewModel: ToolsSystemFirmwareFlashingMainViewModel
) : io.reactivex.rxjava3.functions.Function<
        ToolsSystemFirmwareFlashingSettingsModel,
        ObservableSource<out ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData>
        > {
    /**
     * A null name or MAC becomes an empty string before the lookup; take(1) completes the inner
     * stream after the first device info so it does not keep emitting.
     */
    override fun apply(
        settings: ToolsSystemFirmwareFlashingSettingsModel
    ): ObservableSource<out ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData> =
        viewModel.deviceInfoRepository.getByDeviceName(
            settings.deviceName ?: "",
            settings.deviceMacAddress ?: ""
        )
            .map(
                DeviceInfoToSettingsDeviceMapper(
                    settings
                )
            )
            .take(1)
}
