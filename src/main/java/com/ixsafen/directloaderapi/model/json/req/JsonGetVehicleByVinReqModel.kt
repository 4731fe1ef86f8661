/*
 * Request body for a VIN lookup, sent under the uppercase key VIN.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonGetVehicleByVinReqModel(
    @Json(name = "VIN")
    val vin: String
) : JsonRequestBase() {
    /**
     * Declared in the body, so the data class equals, hashCode and toString use only vin.
     */
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String = "COMMON_APPS_GetVehicleByVIN"
}
