/*
 * Connect-and-identify use case whose final step, for DS-family devices, asks the port
 * configuration use case to revert the ports over the BLE connection and folds the result into the
 * dump. The override only delegates to a companion function, so other
 * DefaultConnectAndIdentifyDeviceUseCase subclasses can reuse the same step with their own port
 * configuration use case.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.DeviceInfoRepository
import com.ixsafen.directloaderrepository.ProductFirmwareRepository
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCase
import com.ixsafen.voxxblesdk.digital.installer.usecase.DsFamilyPortConfigurationUseCase
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Observable

import java.util.Optional

import kotlin.Pair

class DigitalDeviceConnectAndIdentifyDeviceUseCase(
    connectUseCase: ConnectUseCase,
    deviceInfoRepository: DeviceInfoRepository,
    productFirmwareRepository: ProductFirmwareRepository,
    private val dsFamilyPortConfigurationUseCase: DsFamilyPortConfigurationUseCase
) : DefaultConnectAndIdentifyDeviceUseCase(connectUseCase, deviceInfoRepository, productFirmwareRepository) {

    /*
     * Reverts the port configuration of a DS-family device and
     * updates the dump entries accordingly.
     */
    override fun getProcessDoneObservable(
        dump: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        connection: VoxxDigitalBleConnection
    ): Observable<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
        return sharedGetProcessDoneObservable(dsFamilyPortConfigurationUseCase, dump, deviceInfoModel, connection)
    }

    companion object {
        /*
         * Reverts the port configuration of a DS-family device and
         * updates the dump entries accordingly.
         * Use this function to implement a version of DefaultConnectAndIdentifyDeviceUseCase you can instantiate
         */
        fun sharedGetProcessDoneObservable(
            dsFamilyPortConfigurationUseCase: DsFamilyPortConfigurationUseCase,
            dump: NvfsDumpResponseModel,
            deviceInfoModel: DeviceInfoModel,
            connection: VoxxDigitalBleConnection
        ): Observable<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
            // defer builds the chain per subscription, so the platform check and the revert call
            // run only when subscribed, not when the Observable is created.
            return Observable.defer {
                // nothing to revert outside the DS family
                if (!deviceInfoModel.platform.isDsFamily) {
                    return@defer Observable.just(Pair(dump, deviceInfoModel))
                }

                // A failed revert becomes an empty Optional. PortsUpdatingMapper then keeps the
                // dump entries unchanged, so the stream still emits one pair instead of an error.
                return@defer dsFamilyPortConfigurationUseCase.revertToOriginal(dump, connection)
                    .onErrorReturnItem(Optional.empty())
                    .toObservable()
                    .map(PortsUpdatingMapper(dump, deviceInfoModel))
            }
        }
    }
}
