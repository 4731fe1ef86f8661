/*
 * Moshi request body for a product lookup by kit, platform name and UPC, with the procedure name
 * set in init.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property names differ from JSON keys: moduleId is sent as kitId and brandName as platformName.
 */
@JsonClass(generateAdapter = true)
class JsonGetProductByPlatformKitBrandSystemTypeUPCReqModel(
    @Json(name = "kitId") val moduleId: Int,
    @Json(name = "platformName") val brandName: String,
    @Json(name = "upc") val upc: String
) : JsonRequestBase() {
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "DT_FLASH_GetProductByPlatformKitBrandSystemTypeUPC8_AN"
    }
}
