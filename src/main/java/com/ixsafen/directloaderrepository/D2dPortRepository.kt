/*
 * Declares lookups of the white and black D2D ports to configure for a vehicle firmware, each
 * returned as a single-emission list.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.voxxblesdk.digital.enumerator.D2dPort

import io.reactivex.rxjava3.core.Single

interface D2dPortRepository {
    fun fetchWhitePortsForConfiguration(firmware: DigitalSystemVehicleFirmwareModel): Single<List<D2dPort>>

    fun fetchBlackPortsForConfiguration(firmware: DigitalSystemVehicleFirmwareModel): Single<List<D2dPort>>
}
