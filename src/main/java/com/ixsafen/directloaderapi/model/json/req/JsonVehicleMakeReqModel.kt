/*
 * Requests vehicle makes for a year, platform and product, with analog and digital flags.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVehicleMakeReqModel(
    @Json(name = "vehicleYear")
    val vehicleYearId: Int,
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
    override var storedProcedureName: String = "DT_FLASH_GetVehicleMakesByYear5_AL"
}
