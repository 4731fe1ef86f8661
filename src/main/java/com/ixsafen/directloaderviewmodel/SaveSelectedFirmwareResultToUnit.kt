/*
 * Discards a firmware model by mapping it to Unit, as a stateless singleton Rx Function.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel

import io.reactivex.rxjava3.functions.Function

object SaveSelectedFirmwareResultToUnit : Function<DigitalSystemVehicleFirmwareModel, Unit> {
    override fun apply(it: DigitalSystemVehicleFirmwareModel) {

    }
}
