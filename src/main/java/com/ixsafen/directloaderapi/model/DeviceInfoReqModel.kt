package com.ixsafen.directloaderapi.model

// Module/Device information.
data class DeviceInfoReqModel(
    val moduleId: String,
    val kitId: String,

    val deviceName: String,
    val deviceMacAddress: String,
    val platformName: String,

    val platformId: Int?,
    val productLineGroupId: Int?,
    val productId: Int?,
    val sku: String?,
    val upc: String?
)
