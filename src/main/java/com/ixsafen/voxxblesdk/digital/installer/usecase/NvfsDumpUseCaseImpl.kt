/*
 * Sends an NVFS dump command and, on an internal timeout or ERROR status, retries along a path
 * chosen by connection type. System connections request RPM, then dump again; direct-loader
 * connections switch to the power-cycle use case. Other errors, or other connection types, pass
 * through unchanged.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.NvfsResponseStatus
import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.ds4.d2d.D2dReqRpmCommand
import com.ixsafen.voxxblesdk.digital.command.nvfs.NvfsDumpCommand
import com.ixsafen.voxxblesdk.digital.exception.NvfsException
import com.ixsafen.voxxblesdk.digital.exception.NvfsInternalTimeoutException
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate

import java.util.concurrent.TimeUnit

internal class NvfsDumpUseCaseImpl(
    private val powerCycleDirectLoaderUseCase: PowerCycleDirectLoaderUseCase
) : NvfsDumpUseCase {

    override fun dumpForDigitalDevice(connection: VoxxDigitalBleConnection): Observable<VoxxDigitalBleConnection.CommandResult<NvfsDumpResponseModel>> =
        connection
            .sendCommand(NvfsDumpCommand())
            .onErrorResumeNext { ex: Throwable ->
                when {
                    // Only these two failures start a recovery; any other NVFS status fails at
                    // once.
                    ex is NvfsInternalTimeoutException || (ex is NvfsException && ex.responseStatus == NvfsResponseStatus.ERROR) ->
                        when {
                            // Unacknowledged results are dropped and take(1) keeps the first ack,
                            // so the 3.5 s pause and second dump run once; errors from that second
                            // dump are not retried.
                            connection.isSystem -> connection
                                .sendCommand(D2dReqRpmCommand())
                                .filter(Predicate { it.isAcknowledgeReceived })
                                .take(1)
                                .map { Unit }
                                .delay(3500L, TimeUnit.MILLISECONDS)
                                .flatMap { connection.sendCommand(NvfsDumpCommand()) }

                            // The power-cycle stream supplies the dump result in place of a resent
                            // command.
                            connection.isDirectLoader -> powerCycleDirectLoaderUseCase
                                .powerCycleAsObservable(connection)

                            else -> Observable.error(ex)
                        }

                    else -> Observable.error(ex)
                }
            }
}
