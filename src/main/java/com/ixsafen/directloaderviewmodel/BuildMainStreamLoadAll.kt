package com.ixsafen.directloaderviewmodel

import io.reactivex.rxjava3.functions.Function4

/**
 * Combines four Unit emissions into a single Unit
 */
internal object BuildMainStreamLoadAll : Function4<Unit, Unit, Unit, Unit, Unit> {
    /**
     * The inputs carry no data. Only the moment this is invoked matters to downstream.
     */
    override fun apply(it1: Unit, it2: Unit, it3: Unit, it4: Unit) {}
}
