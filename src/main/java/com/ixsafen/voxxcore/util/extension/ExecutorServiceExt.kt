/*
 * Posts shutdown() to a Handler after a delay, on the main looper unless another looper is given.
 * Tasks already submitted still finish, while later ones are rejected.
 */
package com.ixsafen.voxxcore.util.extension

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService

private const val DEFAULT_AUTO_SHUTDOWN_DELAY = 200L

fun ExecutorService.autoShutdown(delayMillis: Long = DEFAULT_AUTO_SHUTDOWN_DELAY) =
    autoShutdown(Looper.getMainLooper(), delayMillis)

fun ExecutorService.autoShutdown(looper: Looper, delayMillis: Long = DEFAULT_AUTO_SHUTDOWN_DELAY) {
    Handler(looper).postDelayed({
        shutdown()
    }, delayMillis)
}
