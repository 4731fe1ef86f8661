/*
 * Sends the BLE done command and treats either its first write-done result or a one-second silence
 * as success, while any other error passes through as a failure.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.command.BleDoneCommand
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal class BleDoneUseCaseImpl : BleDoneUseCase {

    companion object {
        /**
         * Seconds the pipeline waits for the next emission before the timeout fires.
         */
        const val DISCONNECTION_TIMEOUT_S = 1L
    }

    /**
     * sendCommand runs only when the Completable is subscribed, once for each subscription.
     */
    override fun execute(connection: VoxxDigitalBleConnection): Completable = Completable.defer {
        connection.sendCommand(BleDoneCommand())
            .filter { it.isWriteDone }
            .take(1)
            .map { }
            .timeout(DISCONNECTION_TIMEOUT_S, TimeUnit.SECONDS)
            .onErrorResumeNext { exception ->
                when (exception) {
                    //a timeout is treated as a successful completion
                    is TimeoutException -> {
                        // Emits one Unit so the stream completes normally, and ignoreElements then
                        // drops that Unit.
                        Observable.just(Unit)
                    }

                    else -> {
                        Observable.error(exception)
                    }
                }
            }
            .ignoreElements()
    }
}
