package com.ixsafen.directloaderviewmodel

import android.content.Context
import android.content.ContextWrapper
import com.ixsafen.directloaderviewmodel.tools.deviceadvanced.ToolsDeviceAdvancedSensorsViewModel
import com.ixsafen.directloaderviewmodel.tools.deviceadvanced.ToolsDeviceAdvancedSensorsViewModel.ErrorEvent
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.AutomaticScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.DirectLoaderScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.ForceOsScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCaseInitializeFactory
import com.ixsafen.voxxblesdk.digital.installer.usecase.ScanBusUseCaseResult
import com.polidea.rxandroidble3.RxBleClient
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The device advanced sensors view model scans the module's bus on each start.
 */
class ToolsDeviceAdvancedSensorsViewModelTest {

    /**
     * Tools / Device advanced / Sensors: a scan that fails (the link drops, say) is reported as a
     * scanning error, and the next start scans again.
     */
    @Test
    fun failedScanIsReportedAndTheNextStartScansAgain() {
        val scans = LinkedBlockingQueue<Int>()
        val viewModel = ToolsDeviceAdvancedSensorsViewModel(
            object : ScanBusUseCase {
                private var count = 0
                override val receivedPackets: Observable<ByteArray> = Observable.never()
                override val remainingTime: Observable<Int> = Observable.never()
                override fun scan(
                    connection: VoxxDigitalBleConnection,
                    initializeFactory: ScanBusUseCaseInitializeFactory,
                    durationSeconds: Int
                ): Observable<ScanBusUseCaseResult> {
                    scans.put(durationSeconds)
                    return if (count++ == 0) Observable.error(IOException("link lost")) else Observable.never()
                }
            },
            // the scan above does not prepare the bus, so these are never asked
            AutomaticScanBusUseCaseInitializeFactory(
                DirectLoaderScanBusUseCaseInitializeFactory(unused(), unused()),
                ForceOsScanBusUseCaseInitializeFactory(unused())
            )
        )
        viewModel.connection = VoxxDigitalBleConnection(
            RxBleClient.create(object : ContextWrapper(null) {
                override fun getApplicationContext(): Context? = null
            }),
            false,
            null
        )
        val errors = viewModel.errorEvent.test()
        val main = viewModel.mainStream.test()

        viewModel.startScanning(5)
        assertEquals(5, scans.poll(5, TimeUnit.SECONDS))
        assertTrue(errors.awaitCount(1).values().firstOrNull() is ErrorEvent.ScanningSensors)
        // the next start is taken once the click throttle's second has passed
        Thread.sleep(1100)
        viewModel.startScanning(5)

        assertEquals(5, scans.poll(5, TimeUnit.SECONDS))
        main.dispose()
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${method.name} is not expected")
        } as T
}
