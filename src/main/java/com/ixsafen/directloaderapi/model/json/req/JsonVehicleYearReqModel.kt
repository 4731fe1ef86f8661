/*
 * Requests vehicle years for a platform and product; unlike the make and model requests, it takes
 * no year or make.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVehicleYearReqModel(
    @Json(name = "platformId")
    val platformId: Int,
    @Json(name = "productId")
    val productId: Int,
    @Json(name = "includeAnalog")
    val includeAnalog: Boolean = true,
    @Json(name = "includeDigital")
    val includeDigital: Boolean = true
): JsonRequestBase() {
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String = "DT_FLASH_GetVehicleYear5_AL"
}
