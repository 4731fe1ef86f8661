/*
 * Flat-map function that reruns the make, vehicle and firmware loads for one SettingsDeviceData.
 * Each load starts from its own single-item Observable.just source and goes through the view
 * model. Observable.zip joins the three loads with ReloadMakeVehicleFirmwareZipCombiner into one
 * Unit stream.
 */
package com.ixsafen.directloaderviewmodel

/**
 * Maps settings into a combined observable that reloads makes, vehicles and firmwares.
 */
internal class ReloadMakeVehicleFirmwareObservableMapper(
    private val viewModel: ToolsSystemFirmwareFlashingMainViewModel
) : io.reactivex.rxjava3.functions.Function<
        ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData,
        io.reactivex.rxjava3.core.ObservableSource<out Unit>
        > {
    /**
     * zip emits only after all three sources have produced their nth item. If any source completes
     * without emitting, nothing is emitted, and an error from any source ends the result.
     */
    override fun apply(
        settingsDeviceData: ToolsSystemFirmwareFlashingMainViewModel.SettingsDeviceData
    ): io.reactivex.rxjava3.core.ObservableSource<out Unit> = 
        io.reactivex.rxjava3.core.Observable.zip(
            viewModel.getLoadMakesObservable(
                io.reactivex.rxjava3.core.Observable.just(
                    settingsDeviceData
                )
            ),
            viewModel.getLoadVehiclesObservable(
                io.reactivex.rxjava3.core.Observable.just(
                    settingsDeviceData
                )
            ),
            viewModel.getLoadFirmwaresObservable(
                io.reactivex.rxjava3.core.Observable.just(
                    settingsDeviceData
                )
            ),
            ReloadMakeVehicleFirmwareZipCombiner
        )
}
