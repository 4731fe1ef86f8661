/*
 * Combiner that nests the dump and device-info pair with a connection. GeneralInfoFetch
 * destructures the result as dump-and-info first and connection second.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import io.reactivex.rxjava3.functions.BiFunction

internal object PairConnectionCombiner : BiFunction<Pair<NvfsDumpResponseModel, DeviceInfoModel>, VoxxDigitalBleConnection, Pair<Pair<NvfsDumpResponseModel, DeviceInfoModel>, VoxxDigitalBleConnection>> {
    override fun apply(pair: Pair<NvfsDumpResponseModel, DeviceInfoModel>, connection: VoxxDigitalBleConnection): Pair<Pair<NvfsDumpResponseModel, DeviceInfoModel>, VoxxDigitalBleConnection> {
        return Pair(pair, connection)
    }
}
