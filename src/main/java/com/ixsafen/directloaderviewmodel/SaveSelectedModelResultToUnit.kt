/*
 * Discards a simplified vehicle model by mapping it to Unit, as a stateless singleton Rx Function.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel

import io.reactivex.rxjava3.functions.Function

object SaveSelectedModelResultToUnit : Function<SimplifiedVehicleModel, Unit> {
    override fun apply(it: SimplifiedVehicleModel) {

    }
}
