package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Completable

/**
 * This class contains all logic related to sending the ble done command.
 */
interface BleDoneUseCase {

    /**
     * Sends the ble done command. Completes once the command has been written, or when no result arrives
     * within the timeout
     */
    fun execute(connection: VoxxDigitalBleConnection): Completable
}
