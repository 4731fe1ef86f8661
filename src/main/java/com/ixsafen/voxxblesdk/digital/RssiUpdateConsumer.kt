package com.ixsafen.voxxblesdk.digital

import android.annotation.SuppressLint
import io.reactivex.rxjava3.functions.Consumer

/**
 * A Consumer that updates the RSSI of a VoxxDigitalBleConnection.
 *
 * This function takes an Int and updates the RSSI of the VoxxDigitalBleConnection
 * with that value.
 *
 * @param owner The connection whose RSSI is updated.
 * @see VoxxDigitalBleConnection.updateRssi
 */
@Suppress("RedundantSamConstructor")
@SuppressLint("CheckResult")
internal class RssiUpdateConsumer(private val owner: VoxxDigitalBleConnection) : Consumer<Int> {

    /**
     * Runs for each RSSI value that is read, so every poll tick that succeeds replaces the owner's
     * RSSI.
     */
    @Throws(Throwable::class)
    override fun accept(rssi: Int) {
        owner.updateRssi(rssi)
    }
}
