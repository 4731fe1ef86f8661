/*
 * Contract for a heartbeat stream with separate start and stop controls.
 */
package com.ixsafen.directloaderdomain.usecase

import io.reactivex.rxjava3.core.Observable

interface HeartbeatUseCase {
    fun heartBeatSynchronize(): Observable<Unit>

    fun start()

    fun stop()
}
