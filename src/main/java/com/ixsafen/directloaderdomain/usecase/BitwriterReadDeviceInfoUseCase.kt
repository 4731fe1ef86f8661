/*
 * Contract for reading a bitwriter's device info over a connection as one dump, with a flag for
 * unsupported devices.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.core.Single

interface BitwriterReadDeviceInfoUseCase {
    fun getReadDeviceInfo(connection: VoxxDigitalBleConnection, shouldThrowErrorOnUnsupported: Boolean): Single<NvfsDumpResponseModel>
}
