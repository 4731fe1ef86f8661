/*
 * Returns the make it was built with for any Unit input, so a chain can emit the saved value.
 */
package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderrepository.model.VehicleMakeModel

import io.reactivex.rxjava3.functions.Function

class SaveSelectedMakeValue(
    private val vehicleMake: VehicleMakeModel,
) : Function<Unit, VehicleMakeModel> {
    override fun apply(it: Unit): VehicleMakeModel {
        return vehicleMake
    }
}
