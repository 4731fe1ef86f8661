/*
 * Flat-map step that passes each NVFS dump, together with the parameters given at construction, to
 * the use case's getIdentifyDeviceObservable. It emits whatever that observable produces, which is
 * a pair of a dump and device info. Because the parameters are fixed, every dump is identified
 * against the same connection parameters.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderdomain.model.IConnectAndIdentifyParameters
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

internal class IdentifyDeviceFlatMapper(
        private val useCase: DefaultConnectAndIdentifyDeviceUseCase,
        private val parameters: IConnectAndIdentifyParameters
) : Function<NvfsDumpResponseModel, ObservableSource<out Pair<NvfsDumpResponseModel, DeviceInfoModel>>> {

    override fun apply(dump: NvfsDumpResponseModel): ObservableSource<out Pair<NvfsDumpResponseModel, DeviceInfoModel>> =
            useCase.getIdentifyDeviceObservable(parameters, dump)

}
