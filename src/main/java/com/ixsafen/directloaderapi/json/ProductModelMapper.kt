/*
 * Builds the public product model from one JSON product record, copying descriptive fields
 * directly and turning numeric or nullable flags into plain booleans. Its input type is the output
 * of FirstProductSelector, so the two can be chained in one stream.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.GetProductResModel
import com.ixsafen.directloaderapi.model.json.res.JsonProductByPlatformKitBrandSystemTypeUPCResModel

import io.reactivex.rxjava3.functions.Function

/**
 * Maps [JsonProductByPlatformKitBrandSystemTypeUPCResModel] to [GetProductResModel]
 */
internal object ProductModelMapper : Function<JsonProductByPlatformKitBrandSystemTypeUPCResModel, GetProductResModel> {
    override fun apply(it: JsonProductByPlatformKitBrandSystemTypeUPCResModel): GetProductResModel {
        // run makes the JSON record the receiver, so the bare names below read that record's
        // properties.
        return it.run {
            // hasModuleHistory is true only when the source value equals 1, so 0, 2 or any other
            // value gives false. Each nullable region flag and support flag falls back to false
            // when absent; for example, a missing supportsNVFS yields false rather than null. The
            // other fields are copied unchanged.
            GetProductResModel(
                productName = productName,
                productId = productId,
                productLineGroupName = productLineGroupName,
                productLineGroupId = productLineGroupId,
                productImageLarge = productImageLarge,
                productTitle = productTitle,
                produceTagLine = produceTagLine,
                productShortDescription = productShortDescription,
                sku = sku,
                upc = upc,
                hasModuleHistory = hasModuleHistory == 1,
                showXpressKitUS = showXpressKitUS ?: false,
                showXpressKitCA = showXpressKitCA ?: false,
                showXpressKitEU = showXpressKitEU ?: false,
                showXpressKitAsia = showXpressKitAsia ?: false,
                showMexico = showMexico ?: false,
                platformId = platformId,
                supportsSignatures = supportsSignatures ?: false,
                supportsRemoteSelection = supportsRemoteSelection ?: false,
                supportsIIDSystemType = supportsIIDSystemType ?: false,
                supportsTemperatureSensor = supportsTemperatureSensor ?: false,
                supportsNVFS = supportsNVFS ?: false
            )
        }
    }
}
