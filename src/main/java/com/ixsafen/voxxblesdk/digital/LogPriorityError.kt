package com.ixsafen.voxxblesdk.digital

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors when requesting a connection priority change.
 * 
 * This consumer is invoked when an error occurs during the process of
 * requesting a connection priority change on a BLE connection.
 */
@Suppress("RedundantSamConstructor")
internal object LogPriorityError : Consumer<Throwable>
{
    /**
     * Accepts a Throwable and logs it as an error.
     */
    override fun accept(ex: Throwable) {
        // Only logs the failure; ConnectionPriorityRequester swallows the error after this runs,
        // so nothing else ever sees it.
        Timber.e(ex, "Error requesting connection priority")
    }
}
