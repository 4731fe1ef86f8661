/*
 * Switches a digital connection to 115200 baud, waits a fixed delay, then requests an NVFS dump;
 * powerCycle reduces that command stream to one dump response.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.d2d.SetBaudCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDumpCommand
import com.ixsafen.voxxblesdk.digital.enumerator.Baud
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.util.extension.ignoreProgressEvents

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.TimeUnit

class PowerCycleDirectLoaderUseCaseImpl : PowerCycleDirectLoaderUseCase {

    companion object {
        /**
         * Milliseconds to wait between the baud command's result and the dump request.
         */
        const val POWER_CYCLE_DELAY_MS = 1000L
    }
    
    /**
     * Takes the first result left after ignoreProgressEvents and unwraps res; an empty stream
     * makes firstOrError signal an error.
     */
    override fun powerCycle(connection: VoxxDigitalBleConnection): Single<NvfsDumpResponseModel> =
        powerCycleAsObservable(connection)
            .ignoreProgressEvents()
            .map { it.res }
            .firstOrError()

    override fun powerCycleAsObservable(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection.CommandResult<NvfsDumpResponseModel>> =
        Observable.defer {
            connection.sendCommand(SetBaudCommand(Baud.DD_BAUD_115200))
                .ignoreProgressEvents()
                .delay(POWER_CYCLE_DELAY_MS, TimeUnit.MILLISECONDS)
                .switchMap {
                    connection.sendCommand(NvfsDumpCommand())
                }
        }
}
