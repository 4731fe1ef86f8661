/*
 * Holds process-wide mutable flavor flags, read through plain getter functions, and a
 * PublishSubject that any code can emit Unit on so that current subscribers are told about a
 * forced logout.
 */
package com.ixsafen.directloadercore

import io.reactivex.rxjava3.subjects.PublishSubject

data object AppShared {

    // Flavor Configs
    var production = false
    var debug = false
    var internalRelease = false

    fun isProduction() = production
    fun isDebug() = debug
    fun isInternalRelease() = internalRelease

    // Reactive Components
    var forceLogoutListener = PublishSubject.create<Unit>()
}
