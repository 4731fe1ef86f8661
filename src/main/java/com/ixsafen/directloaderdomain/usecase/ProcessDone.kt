/*
 * Hands the saved dump and device info, plus the connection captured at construction, to the use
 * case's process-done stream. That stream's emissions become the result of FirmwareCheckStep.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ProcessDone(private val useCase: DefaultConnectAndIdentifyDeviceUseCase, private val connection: VoxxDigitalBleConnection) : Function<Pair<NvfsDumpResponseModel, DeviceInfoModel>, ObservableSource<Pair<NvfsDumpResponseModel, DeviceInfoModel>>> {
    override fun apply(pair: Pair<NvfsDumpResponseModel, DeviceInfoModel>): ObservableSource<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
        val (dump, deviceInfo) = pair
        return useCase.getProcessDoneObservable(dump, deviceInfo, connection)
    }
}
