/*
 * Requests vehicle models for a given year and make, narrowed by platform and product, with the
 * same analog and digital flags as the make request.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVehicleModelReqModel(
    @Json(name = "vehicleYear")
    val vehicleYearId: Int,
    @Json(name = "vehicleMakeId")
    val vehicleMakeId: Int,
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
    override var storedProcedureName: String = "DT_FLASH_GetVehicleModelsByPlatformProductYearMake5_AL"
}
