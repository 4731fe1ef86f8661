package com.ixsafen.voxxcore.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Disposes [disposable] when the observed lifecycle is destroyed.
 */
class RxDisposableLifecycleObserver(private val disposable: Disposable) : DefaultLifecycleObserver {

    /**
     * Only destroy is handled, so the work keeps running through pause and stop.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (!disposable.isDisposed) disposable.dispose()
    }
}
