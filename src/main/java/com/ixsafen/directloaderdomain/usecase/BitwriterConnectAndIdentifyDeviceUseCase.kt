/*
 * Bitwriter variant of the default connect-and-identify flow, overriding only the read and
 * identify steps and inheriting the rest. The read sets 2400 baud, waits, then delegates to the
 * injected read use case. Identification takes the repository's stored record for the device and
 * rewrites it as a bitwriter, using the dump's remote starter info entry as the platform name.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.model.IConnectAndIdentifyParameters
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.ProductFirmwareRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.d2d.SetBaudCommand
import com.ixsafen.voxxblesdk.digital.enumerator.Baud
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import io.reactivex.rxjava3.core.Observable
import java.time.Instant
import java.util.concurrent.TimeUnit

class BitwriterConnectAndIdentifyDeviceUseCase(
    connectUseCase: ConnectUseCase,
    deviceInfoRepository: DeviceInfoRepository,
    productFirmwareRepository: ProductFirmwareRepository,
    private val bitwriterReadDeviceInfoUseCase: BitwriterReadDeviceInfoUseCase) : DefaultConnectAndIdentifyDeviceUseCase(connectUseCase, deviceInfoRepository, productFirmwareRepository) {

    override fun getReadDeviceInfoObservable(
        connection: VoxxDigitalBleConnection,
        parameters: IConnectAndIdentifyParameters
        ): Observable<NvfsDumpResponseModel> {

        // Each baud response is delayed 1500 ms before the read starts; the read's Single becomes
        // an Observable to fit flatMap, and shouldThrowErrorOnUnsupported is passed through
        // unchanged.
        return connection.sendCommand(
                SetBaudCommand(baud = Baud.DD_BAUD_2400)
            )
            .ignoreProgressEvents()
            .delay(1500, TimeUnit.MILLISECONDS)
            .flatMap { _ ->

                bitwriterReadDeviceInfoUseCase.getReadDeviceInfo(connection, parameters.shouldThrowErrorOnUnsupported)
                .toObservable()
        }
    }

    override fun getIdentifyDeviceObservable(
        parameters: IConnectAndIdentifyParameters,
        dump: NvfsDumpResponseModel,
        ): Observable<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
        // take(1) keeps only the first record, so a repository stream that keeps emitting
        // completes after one; if it emits nothing, identification emits nothing.
        return deviceInfoRepository.getByDeviceName(parameters.deviceName, parameters.deviceMacAddress)
            .take(1)
            .map {
                val version = dump.entries["NVFS_REMOTE_STARTER_INFO"]
                // A missing entry or a null value gives an empty platform name rather than
                // failing.
                val versionString = version?.valueAsString ?: ""
                // Fields a bitwriter does not report are cleared, and the version string (the
                // remote starter's platform name) fills the platform name.
                dump to it.copy(
                    platformId = DigitalPlatform.BITWRITER.code,
                    platform = DigitalPlatform.BITWRITER,
                    productId = null,
                    productLineGroupName = null,
                    platformName = versionString,
                    sku = null,
                    lastConnectedDate = Instant.now()
                )
            }

    }
}
