package com.ixsafen.directloadercore

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Process-wide mutable flags; every reader sees the same values, so set them before use.
 */
data object AppShared {

    // Flavor Configs
    var isProduction = false
    var isDebug = false
    var isInternalRelease = false

    // Reactive Components
    var forceLogoutListener = PublishSubject.create<Unit>()
}
