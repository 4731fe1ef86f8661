/*
 * Picks the first list entry whose firmwareId equals the id given at construction, as an RxJava
 * mapping Function.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonProductVehicleResModel

import io.reactivex.rxjava3.functions.Function

import java.util.Optional

internal class FirmwareIdMatcher(private val firmwareId: Int): Function<List<JsonProductVehicleResModel>, Optional<JsonProductVehicleResModel>> {
    /**
     * An empty list or no match gives an empty Optional, and if several entries match, the
     * earliest one wins.
     */
    override fun apply(list: List<JsonProductVehicleResModel>): Optional<JsonProductVehicleResModel> = Optional.ofNullable(list.firstOrNull { it.firmwareId == firmwareId })
}
