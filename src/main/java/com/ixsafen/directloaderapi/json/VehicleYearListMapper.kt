/*
 * Flattens decoded vehicle-year entries into a plain list of year integers.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonVehicleYearResModel

import io.reactivex.rxjava3.functions.Function

internal object VehicleYearListMapper: Function<List<JsonVehicleYearResModel>,List<Int>> {
    /**
     * Order and duplicates are kept, with no sorting or deduplication here.
     */
    override fun apply(list: List<JsonVehicleYearResModel>): List<Int> = list.map { it.vehicleYear }
}
