/*
 * Moshi request body that sends one firmware id and a stored procedure name assigned once in the
 * init block.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetFirmwareSupportsD2D2ReqModel(
    @Json(name = "firmwareId") val firmwareId: Int
)
    : JsonRequestBase()
{
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "DT_FLASH_GetFirmwareSupportsD2D2"
    }
}
