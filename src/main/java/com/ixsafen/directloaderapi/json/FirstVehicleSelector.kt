/*
 * Picks the head of a vehicle-by-id list so a stream can go on with a single vehicle record.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonVehicleByIdResModel

import io.reactivex.rxjava3.functions.Function

/**
 * Selects the first element from [List<JsonVehicleByIdResModel>]
 */
internal object FirstVehicleSelector : Function<List<JsonVehicleByIdResModel>, JsonVehicleByIdResModel> {
    override fun apply(it: List<JsonVehicleByIdResModel>): JsonVehicleByIdResModel {
        // Throws NoSuchElementException, delivered as onError, when the list is empty.
        return it.first()
    }
}
