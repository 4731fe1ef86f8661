/*
 * Moshi request body that asks for the function groups of one firmware id, with the procedure name
 * fixed when the object is built.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonGetD2dFunctionGroupsReqModel(
    @Json(name = "firmwareId") val firmwareId: Int
) : JsonRequestBase() {

    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "DT_FLASH_GetKitD2DGroupsByFirmware2_AL"
    }
}
