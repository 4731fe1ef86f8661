package com.ixsafen.voxxblesdk

/**
 * Logger of the BLE SDK's use cases; the message is built only when it is written.
 */
interface IVoxxBleLogger {
    /**
     * A lambda, not a String, so an implementation can avoid building text it drops.
     */
    fun debug(message: () -> String)
}
