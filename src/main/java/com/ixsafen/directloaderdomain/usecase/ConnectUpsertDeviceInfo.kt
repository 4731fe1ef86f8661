/*
 * Builds a device record from the connection parameters and stores it. The given DeviceInfoModel
 * is copied positionally, taking the second to fourth fields from the device name and MAC address
 * and resetting most others. The record is upserted through the use case's repository. Once the
 * upsert completes, the result emits one pair of an empty NVFS dump and the stored record.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.model.IConnectAndIdentifyParameters
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.enumerator.DigitalPlatform
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

internal class ConnectUpsertDeviceInfo(
        private val parameters: IConnectAndIdentifyParameters,
        private val useCase: DefaultConnectAndIdentifyDeviceUseCase
) : Function<DeviceInfoModel, ObservableSource<out Pair<NvfsDumpResponseModel, DeviceInfoModel>>> {

    override fun apply(
            deviceInfo: DeviceInfoModel
    ): ObservableSource<out Pair<NvfsDumpResponseModel, DeviceInfoModel>> {

        // Positional copy: most identification fields are reset, the fields at
        // positions 5, 15 and 16 and everything after the country regions keep their values.
        val deviceInfoWithProduct =
                deviceInfo.copy(
                        "",
                        parameters.deviceName.indexOfFirst { it.isDigit() }
                                .takeIf { it > -1 }
                                ?.let { digitStartIndex ->
                                    parameters.deviceName.substring(digitStartIndex)
                                }
                                .orEmpty(),
                        parameters.deviceName,
                        parameters.deviceMacAddress,
                        deviceInfo.component5(),
                        null,
                        null,
                        DigitalPlatform.UNKNOWN,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        deviceInfo.component15(),
                        deviceInfo.component16(),
                        null,
                        null,
                        null,
                        false,
                        CountryRegion.entries
                )

        // The pair is emitted only after the upsert completes. An upsert error reaches the
        // subscriber as an error, and no pair is emitted.
        return useCase.deviceInfoRepository.upsert(deviceInfoWithProduct)
                .toSingleDefault(Pair(NvfsDumpResponseModel.empty(), deviceInfoWithProduct))
                .toObservable()
    }

}
