/*
 * Asks the device for its general info over the connection and pairs the answer with the dump,
 * device info and connection. A timeout falls back to a default model only when the dump has no
 * BLE info entry. Any other error fails the stream, as does a timeout when that entry is present.
 */
package com.ixsafen.directloaderdomain.usecase

import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.GeneralInfoCommand
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.model.GeneralInfoResponseModel
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents
import com.ixsafen.voxxcore.util.tuple.Quadruple
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object GeneralInfoFetch : Function<Pair<Pair<NvfsDumpResponseModel, DeviceInfoModel>, VoxxDigitalBleConnection>, ObservableSource<Quadruple<NvfsDumpResponseModel, DeviceInfoModel, GeneralInfoResponseModel, VoxxDigitalBleConnection>>> {
    override fun apply(pair: Pair<Pair<NvfsDumpResponseModel, DeviceInfoModel>, VoxxDigitalBleConnection>): ObservableSource<Quadruple<NvfsDumpResponseModel, DeviceInfoModel, GeneralInfoResponseModel, VoxxDigitalBleConnection>> {
        val (dumpAndInfo, connection) = pair
        // A null result means the dump lacks the BLE info variable, and TimeoutFallback uses this
        // to choose between fallback and error.
        val value =
            dumpAndInfo.first.entries[NvfsVariable.BLE_INFO.internalName]
        // Dropping progress events leaves the Done result that DoneToGeneralInfo unwraps.
        return connection.sendCommand(GeneralInfoCommand()).ignoreProgressEvents()
            .map(DoneToGeneralInfo)
            .onErrorResumeNext(
                TimeoutFallback(
                    value
                )
            )
            .map(
                AttachGeneralInfo(
                    dumpAndInfo,
                    connection
                )
            )
    }
}
