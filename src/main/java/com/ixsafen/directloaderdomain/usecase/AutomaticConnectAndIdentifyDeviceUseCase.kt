/*
 * Chooses at run time between a bitwriter path and the default path for reading, identifying and
 * finishing a device connection. The read sets the link to 2400 baud and probes with a remote
 * starter info command; if that works, the bitwriter use case does the read, and a
 * TimeoutException anywhere in that chain falls back to the parent's read. Identification then
 * dispatches on whether the dump holds NVFS_REMOTE_STARTER_INFO, so the read's outcome steers the
 * later steps. Finishing uses the shared digital routine for digital platforms and the parent's
 * otherwise.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.model.IConnectAndIdentifyParameters
import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.ProductFirmwareRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.d2d.SetBaudCommand
import com.ixsafen.voxxblesdk.digital.command.legacy.BitwriterReadRemoteStarterInfoCommand
import com.ixsafen.voxxblesdk.digital.enumerator.Baud
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeoutException

class AutomaticConnectAndIdentifyDeviceUseCase(
    connectUseCase: ConnectUseCase,
    deviceInfoRepository: DeviceInfoRepository,
    productFirmwareRepository: ProductFirmwareRepository,
    private val bitwriterConnectAndIdentifyDeviceUseCase: BitwriterConnectAndIdentifyDeviceUseCase,
    private val dsFamilyPortConfigurationUseCase: DsFamilyPortConfigurationUseCase
    ) : DefaultConnectAndIdentifyDeviceUseCase(connectUseCase, deviceInfoRepository, productFirmwareRepository) {
    override fun getReadDeviceInfoObservable(
        connection: VoxxDigitalBleConnection,
        parameters: IConnectAndIdentifyParameters
        ): Observable<NvfsDumpResponseModel> {

        // defer rebuilds the command chain for each new subscription, and share lets overlapping
        // subscribers reuse one upstream so the commands are not sent twice while it is active.
        return Observable.defer {

            connection.sendCommand(SetBaudCommand(baud = Baud.DD_BAUD_2400)).ignoreProgressEvents()
            .flatMap {
                connection.sendCommand(
                    BitwriterReadRemoteStarterInfoCommand()
                        .apply {
                            // The probe's command timeout is 2, in whatever unit the command class
                            // uses.
                            commandTimeout = 2L
                        }
                )
                    .ignoreProgressEvents()
            }
            .flatMap {
                // The probe's reply is discarded; the bitwriter read sets 2400 baud again and
                // waits 1500 ms before reading.
                bitwriterConnectAndIdentifyDeviceUseCase.getReadDeviceInfoObservable(connection, parameters)

            }
            .onErrorResumeNext { ex ->
                // No answer at 2400 baud: retry the default read at 500000 baud
                if (ex is TimeoutException) {
                        // The probe left the link at 2400 baud, so it is switched back before the
                        // default read.
                        connection.sendCommand(SetBaudCommand(baud = Baud.DD_BAUD_500000)).ignoreProgressEvents()
                        .flatMap {
                                super.getReadDeviceInfoObservable(connection, parameters)
                        }
                }
                else {
                    // Errors other than a timeout pass through unchanged.
                    Observable.error(ex)
                }
            }
        }.share()
    }

    override fun getIdentifyDeviceObservable(
        parameters: IConnectAndIdentifyParameters,
        dump: NvfsDumpResponseModel,
        ): Observable<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {

        // A dump with this key goes to the bitwriter identification, which takes its platform name
        // from this entry.
        return if(dump.entries.containsKey("NVFS_REMOTE_STARTER_INFO")) {
            bitwriterConnectAndIdentifyDeviceUseCase.getIdentifyDeviceObservable(parameters, dump)
        }
        else {
            super.getIdentifyDeviceObservable(parameters, dump)
        }
    }

    override fun getProcessDoneObservable(
        dump: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        connection: VoxxDigitalBleConnection
        ): Observable<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {

        // Digital platforms finish through the same shared routine as
        // DigitalDeviceConnectAndIdentifyDeviceUseCase, with port configuration.
        return if (deviceInfoModel.platform.isDigital) {
            DigitalDeviceConnectAndIdentifyDeviceUseCase.sharedGetProcessDoneObservable(dsFamilyPortConfigurationUseCase, dump, deviceInfoModel, connection)
        }
        else {
            super.getProcessDoneObservable(dump, deviceInfoModel, connection)
        }
    }

}
