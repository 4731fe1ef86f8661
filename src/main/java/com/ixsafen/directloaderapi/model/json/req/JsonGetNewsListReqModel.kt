/*
 * Parameterless request body: it declares no fields of its own beyond the stored procedure name,
 * which init fixes.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetNewsListReqModel()
    : JsonRequestBase()
{
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "DT_COMMON_GetLatest10NewsDirectechs2_AN"
    }
}
