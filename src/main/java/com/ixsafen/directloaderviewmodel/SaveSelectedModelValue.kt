/*
 * Returns the vehicle it was built with for any Unit input, so a chain can emit the saved
 * selection.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.SimplifiedVehicleModel

import io.reactivex.rxjava3.functions.Function

class SaveSelectedModelValue(
    private val vehicle: SimplifiedVehicleModel,
) : Function<Unit, SimplifiedVehicleModel> {
    override fun apply(it: Unit): SimplifiedVehicleModel {
        return vehicle
    }
}
