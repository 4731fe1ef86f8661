/*
 * Saves the device info through the use case's repository. Once the save completes, it emits the
 * same dump and device-info pair once. A failed save ends the stream with that error.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class UpsertDeviceInfo(private val useCase: DefaultConnectAndIdentifyDeviceUseCase) : Function<Pair<NvfsDumpResponseModel, DeviceInfoModel>, ObservableSource<Pair<NvfsDumpResponseModel, DeviceInfoModel>>> {
    override fun apply(pair: Pair<NvfsDumpResponseModel, DeviceInfoModel>): ObservableSource<Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
        val (dump, deviceInfo) = pair
        return useCase.deviceInfoRepository
            .upsert(deviceInfo)
            .toSingleDefault(Pair(dump, deviceInfo))
            .toObservable()
    }
}
