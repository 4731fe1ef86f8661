package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.installer.usecase.ConnectUseCaseResult
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import kotlin.time.Duration

/**
 * Steps of connect-and-identify; Done ends a successful run.
 */
sealed class ConnectAndIdentifyDeviceUseCaseResult {

    /**
     * Ignition was turned on.
     */
    data object IgnitionOn : ConnectAndIdentifyDeviceUseCaseResult()

    /**
     * Disconnected from module.
     * @param state optional disconnect reason.
     */
    data class Disconnected(val state: Int?) : ConnectAndIdentifyDeviceUseCaseResult()

    /**
     * Reading module info.
     */
    data object ReadingModuleInfo : ConnectAndIdentifyDeviceUseCaseResult()

    /**
     * Reading device info after connect.
     */
    data object ReadingDeviceInfo : ConnectAndIdentifyDeviceUseCaseResult()

    /**
     * Identifying module.
     */
    data object IdentifyingModule : ConnectAndIdentifyDeviceUseCaseResult()

    /**
     * State of the connection to the device.
     */
    class ConnectionState(val connectResult: ConnectUseCaseResult) : ConnectAndIdentifyDeviceUseCaseResult()

    /**
     * Done successfully, containing the dump and device info read from device.
     */
    class Done(
        val dumpResult: NvfsDumpResponseModel,
        val deviceInfo: DeviceInfoModel,
        val duration: Duration
    ) : ConnectAndIdentifyDeviceUseCaseResult()
}
