/*
 * Packs one general-info response together with the dump, device info and connection fixed at
 * construction into a single four-part tuple.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.GeneralInfoResponseModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxcore.util.tuple.Quadruple
import io.reactivex.rxjava3.functions.Function

internal class AttachGeneralInfo(private val pair: Pair<NvfsDumpResponseModel, DeviceInfoModel>, private val connection: VoxxDigitalBleConnection) : Function<GeneralInfoResponseModel, Quadruple<NvfsDumpResponseModel, DeviceInfoModel, GeneralInfoResponseModel, VoxxDigitalBleConnection>> {
    override fun apply(info: GeneralInfoResponseModel): Quadruple<NvfsDumpResponseModel, DeviceInfoModel, GeneralInfoResponseModel, VoxxDigitalBleConnection> {
        // Tuple order is dump, device info, general info, connection, and FirmwareCheckStep
        // destructures it in that same order.
        return Quadruple(pair.first, pair.second, info, connection)
    }
}
