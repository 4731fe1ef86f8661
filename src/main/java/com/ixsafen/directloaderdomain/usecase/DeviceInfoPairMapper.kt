/*
 * Rx mapping function that pairs the NVFS dump given at construction with each emitted
 * DeviceInfoModel, dump first, so both travel downstream together.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

internal class DeviceInfoPairMapper(private val dump: NvfsDumpResponseModel) : Function<DeviceInfoModel, Pair<NvfsDumpResponseModel, DeviceInfoModel>> {
    override fun apply(deviceInfo: DeviceInfoModel) = Pair<NvfsDumpResponseModel, DeviceInfoModel>(dump, deviceInfo)
}
