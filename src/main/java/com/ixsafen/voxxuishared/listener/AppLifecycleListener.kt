package com.ixsafen.voxxuishared.listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The IxsaFen app lifecycle listener used for lifecycle scoped actions
 */
class AppLifecycleListener(
    private val onEnterForeground: () -> Unit,
    private val onEnterBackground: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * Runs on every start of the observed owner, so the callback can fire many times, paired with
     * onStop.
     */
    override fun onStart(owner: LifecycleOwner) {
        onEnterForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        onEnterBackground()
    }
}
