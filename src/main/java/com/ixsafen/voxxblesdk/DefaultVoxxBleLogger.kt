package com.ixsafen.voxxblesdk

import timber.log.Timber

/**
 * Writes the SDK's messages to Timber at debug level.
 */
class DefaultVoxxBleLogger : IVoxxBleLogger {
    override fun debug(message: () -> String) {
        // The lambda is run on every call, whether or not a Timber tree will print it.
        Timber.d(message())
    }
}
