package com.ixsafen.directloader

import com.polidea.rxandroidble3.RxBleClient
import com.ixsafen.directloader.di.DirectLoaderApplicationComponent
import javax.inject.Inject

/**
 * This class is where all things that should be done before the application does anything begin.
 */
class ApplicationInit(component: DirectLoaderApplicationComponent, callback: (ApplicationInit) -> Unit) {

    @Inject
    lateinit var rxBleClient: RxBleClient

    /**
     * Injection runs before the callback, so the callback may read rxBleClient; reading it before
     * inject would throw since it is lateinit.
     */
    init {
        component.inject(this)
        callback(this)
    }
}
