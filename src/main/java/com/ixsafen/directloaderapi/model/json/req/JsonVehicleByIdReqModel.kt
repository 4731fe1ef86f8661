/*
 * Looks up one vehicle by vehicleId on top of the shared base fields.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVehicleByIdReqModel(
    @Json(name = "vehicleId")
    val vehicleId: Int
): JsonRequestBase() {
    /**
     * This is the default procedure name; because it is a var, it can be replaced per request.
     */
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String = "DIRECTLOADER_GetVehicleByVehicleID_AL"
}
