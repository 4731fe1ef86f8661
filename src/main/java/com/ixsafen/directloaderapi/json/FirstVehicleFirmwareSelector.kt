/*
 * Reduces a list of product-vehicle records to its first entry so an RxJava stream can carry one
 * record.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonProductVehicleResModel

import io.reactivex.rxjava3.functions.Function

/**
 * Selects the first element from [List<JsonProductVehicleResModel>]
 */
internal object FirstVehicleFirmwareSelector : Function<List<JsonProductVehicleResModel>, JsonProductVehicleResModel> {
    override fun apply(it: List<JsonProductVehicleResModel>): JsonProductVehicleResModel {
        // An empty list makes first() throw NoSuchElementException, which RxJava reports as
        // onError.
        return it.first()
    }
}
