/*
 * Discards a vehicle make by mapping it to Unit, as a stateless singleton Rx Function.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.VehicleMakeModel

import io.reactivex.rxjava3.functions.Function

object SaveSelectedMakeResultToUnit : Function<VehicleMakeModel, Unit> {
    override fun apply(it: VehicleMakeModel) {

    }
}
