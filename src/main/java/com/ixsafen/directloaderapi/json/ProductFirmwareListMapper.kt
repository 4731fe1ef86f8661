/*
 * Maps each firmware package record from the JSON layer to the firmware model, one output for each
 * input, kept in the same order.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.ProductFirmwareResModel
import com.ixsafen.directloaderapi.model.json.res.JsonFirmwarePackageResModel

import io.reactivex.rxjava3.functions.Function

/**
 * Converts [JsonFirmwarePackageResModel] to [ProductFirmwareResModel]
 */
internal object ProductFirmwareListMapper : Function<List<JsonFirmwarePackageResModel>, List<ProductFirmwareResModel>> {
    override fun apply(list: List<JsonFirmwarePackageResModel>): List<ProductFirmwareResModel> {
        // Only sig is renamed, to signature; version, state, url, releaseNotes and tr are copied
        // as they are, and no record is dropped whatever its state.
        return list.map { model ->
            ProductFirmwareResModel(
                version = model.version,
                state = model.state,
                url = model.url,
                signature = model.sig,
                releaseNotes = model.releaseNotes,
                tr = model.tr
            )
        }
    }
}
