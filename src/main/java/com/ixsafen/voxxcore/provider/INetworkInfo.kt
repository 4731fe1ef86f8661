package com.ixsafen.voxxcore.provider

import io.reactivex.rxjava3.core.Single

/**
 * The device's network state.
 */
interface INetworkInfo {
    /**
     * Emits true when the active network has a usable transport; with [shouldExecutePing] it must
     * also reach the internet. Without it no reachability check is made.
     */
    fun isNetworkAvailable(shouldExecutePing: Boolean = false): Single<Boolean>
}
