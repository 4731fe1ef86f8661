/*
 * Runs the firmware check for one connected device. It fetches the product firmware list, records
 * the current and any newer BLE firmware on the device info, saves the device info, then hands
 * over to the use case's process-done stream on the same connection.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.GeneralInfoResponseModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxcore.util.tuple.Quadruple
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class FirmwareCheckStep(private val useCase: DefaultConnectAndIdentifyDeviceUseCase) : Function<Quadruple<NvfsDumpResponseModel, DeviceInfoModel, GeneralInfoResponseModel, VoxxDigitalBleConnection>, ObservableSource<Pair<NvfsDumpResponseModel, DeviceInfoModel>>> {
    override fun apply(quadruple: Quadruple<NvfsDumpResponseModel, DeviceInfoModel, GeneralInfoResponseModel, VoxxDigitalBleConnection>): ObservableSource<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
        val (dump, deviceInfoModel, generalInfo, connection) = quadruple
        return useCase.productFirmwareRepository
            .fetchAll(deviceInfoModel)
            .retry(1)
            .onErrorReturnItem(emptyList())
            .toObservable()
            .map(NewestFirmwareMapper(generalInfo, deviceInfoModel, dump))
            .flatMap(UpsertDeviceInfo(useCase))
            .flatMap(ProcessDone(useCase, connection))
    }
}
