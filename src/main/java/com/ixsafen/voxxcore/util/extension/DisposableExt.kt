/*
 * Registers a lifecycle observer wrapping this Disposable on the owner's lifecycle. Each call adds
 * a new observer.
 */
package com.ixsafen.voxxcore.util.extension

import androidx.lifecycle.LifecycleOwner
import com.ixsafen.voxxcore.observer.RxDisposableLifecycleObserver
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.attachToLifecycle(owner: LifecycleOwner) {
    owner.lifecycle.addObserver(RxDisposableLifecycleObserver(this))
}
