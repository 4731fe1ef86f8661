/*
 * Request body for search results by product and vehicle. Both ids are required, and firmwareId
 * and the two include flags fall back to their defaults. With Moshi's default writer settings, a
 * null firmwareId is left out of the JSON rather than written as null.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetSearchResultsByProductVehicleReqModel(
    @Json(name = "productId")
    val productId: Int,
    @Json(name = "vehicleId")
    val vehicleId: Int,
    @Json(name = "firmwareId")
    val firmwareId: Int? = null,
    @Json(name = "includeAnalog")
    val includeAnalog: Boolean = true,
    @Json(name = "includeDigital")
    val includeDigital: Boolean = true
) : JsonRequestBase() {
    @Json(name = "storedProcedureName")
    override var storedProcedureName = "DT_FLASH_GetSearchResultsByProductVehicle14_AL"
}
