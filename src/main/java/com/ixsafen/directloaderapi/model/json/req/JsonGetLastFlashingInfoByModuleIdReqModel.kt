/*
 * Moshi request body that asks for the last flashing record of one kit id; the procedure name is
 * fixed in init.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetLastFlashingInfoByModuleIdReqModel(
    @Json(name = "kitId") val kitId: Int
)
    : JsonRequestBase()
{
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "COMMON_APPS_GetLastFlashingInfoByModuleID_AL"
    }
}
