/*
 * Declares switching a connection's ports into maintenance and restoring them; each call returns a
 * Single that emits one D2dSystemPort list or an error.
 */
package com.ixsafen.voxxblesdk.digital.installer.usecase

import com.ixsafen.voxxblesdk.digital.VoxxDigitalBleConnection
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import io.reactivex.rxjava3.core.Single

interface DirectLoaderDs4PortMaintenanceUseCase {

    fun switchToMaintenance(
        connection: VoxxDigitalBleConnection
    ): Single<List<D2dSystemPort>>

    fun restore(
        connection: VoxxDigitalBleConnection
    ): Single<List<D2dSystemPort>>

}
