package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.IBleScannerRepository
import com.ixsafen.directloaderrepository.IToolsBleScannerSettingsRepository
import com.ixsafen.directloaderrepository.model.DeviceScanModel
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter
import com.ixsafen.voxxblesdk.digital.devicescanner.DigitalBleDeviceScannerFilter.DeviceConnectivityStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The BLE scanner view model scans with the filter that the user has saved.
 */
class BleScannerViewModelTest {

    /**
     * The tools BLE scanner: once the user has saved a filter, a stop and a start of the scan (as
     * leaving the screen and coming back does) scan again with the saved filter, not with the one
     * first loaded.
     */
    @Test
    fun bleScannerRestartsWithTheSavedFilter() {
        val loaded = DigitalBleDeviceScannerFilter(connectivityStatus = DeviceConnectivityStatus.INSTALLER_OR_PAIRING)
        val saved = DigitalBleDeviceScannerFilter(connectivityStatus = DeviceConnectivityStatus.INSTALLER)
        val scans = LinkedBlockingQueue<DigitalBleDeviceScannerFilter>()
        val viewModel = ToolsBleScannerViewModel(
            object : IBleScannerRepository {
                override fun scan(filter: DigitalBleDeviceScannerFilter): Observable<DeviceScanModel> {
                    scans.put(filter)
                    return Observable.never()
                }
            },
            // no device is selected, so the device store is never asked
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceInfoRepository::class.java)) { _, method, _ ->
                error("${method.name} is not expected")
            } as DeviceInfoRepository,
            object : IToolsBleScannerSettingsRepository {
                override fun getFilter(): Observable<DigitalBleDeviceScannerFilter> = Observable.just(loaded)
                override fun saveFilter(filter: DigitalBleDeviceScannerFilter): Completable = Completable.complete()
            }
        )
        fun nextScan() = scans.poll(5, TimeUnit.SECONDS)?.connectivityStatus
        val main = viewModel.mainStream.test()

        viewModel.load()
        assertEquals(loaded.connectivityStatus, nextScan())
        viewModel.applyFilter(saved)
        assertEquals(saved.connectivityStatus, nextScan())
        viewModel.stopScanning()
        viewModel.startScanning()

        assertEquals(saved.connectivityStatus, nextScan())
        main.dispose()
    }
}
