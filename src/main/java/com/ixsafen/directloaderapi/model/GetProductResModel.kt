/*
 * Groups a product's names, numeric ids, text, codes and yes/no capability and region flags into
 * one immutable value, and no property accepts null.
 */
package com.ixsafen.directloaderapi.model

/**
 * As a data class it gets equals, hashCode, toString and copy over all twenty-two properties, so
 * two instances are equal only when every field matches.
 */
data class GetProductResModel(
    val productName: String,
    val productId: Int,
    val productLineGroupName: String,
    val productLineGroupId: Int,
    val productImageLarge: String,
    val productTitle: String,
    val produceTagLine: String,
    val productShortDescription: String,
    val sku: String,
    val upc: String,
    val hasModuleHistory: Boolean,
    val showXpressKitUS: Boolean,
    val showXpressKitCA: Boolean,
    val showXpressKitEU: Boolean,
    val showXpressKitAsia: Boolean,
    val showMexico: Boolean,
    val platformId: Int,
    val supportsSignatures: Boolean,
    val supportsRemoteSelection: Boolean,
    val supportsIIDSystemType: Boolean,
    val supportsTemperatureSensor: Boolean,
    val supportsNVFS: Boolean
)
