/*
 * Maps JSON product records to ProductResModel, keeping their order and count.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonGuidesProductResModel
import com.ixsafen.directloaderapi.model.res.ProductResModel

import io.reactivex.rxjava3.functions.Function

/**
 * Maps [JsonGuidesProductResModel] to [ProductResModel]
 */
internal object ProductListMapper : Function<List<JsonGuidesProductResModel>, List<ProductResModel>> {
    override fun apply(list: List<JsonGuidesProductResModel>): List<ProductResModel> {
        // The arguments are positional, so their order must match the constructor's productId, sku
        // and isUpgradable parameters.
        return list.map { element ->
            ProductResModel(element.productId, element.sku, element.isUpgradable)
        }
    }
}
