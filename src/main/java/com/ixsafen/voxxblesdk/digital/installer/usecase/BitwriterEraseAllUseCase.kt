package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import io.reactivex.rxjava3.core.Completable

/**
 * This class contains all logic related to sending the bitwriter reset. This implies
 * sending the bitwriter reset Zap and the bitwriter reset Lpc commands
 */
interface BitwriterEraseAllUseCase {

    /**
     * Sends Bitwriter Reset Lpc command and waits to a successful response. Then, sends the Bitwriter Reset Zap command and waits for a successful response
     */
    fun eraseAll(connection: VoxxDigitalBleConnection): Completable
}
