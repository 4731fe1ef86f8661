/*
 * Pairs a product id with its sku and an upgradable flag.
 */
package com.ixsafen.directloaderapi.model.res

class ProductResModel(
    val productId: Int,
    val sku: String,
    val isUpgradable: Boolean,
)
