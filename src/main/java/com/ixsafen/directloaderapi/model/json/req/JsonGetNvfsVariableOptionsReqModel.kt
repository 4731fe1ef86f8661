package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JsonGetNvfsVariableOptionsReqModel
 *
 * Request model used to get the options for an nvfs variable.
 */
@JsonClass(generateAdapter = true)
class JsonGetNvfsVariableOptionsReqModel(
    @Json(name = "nvfsVariableName") val nvfsVariable: String,
)
    : JsonRequestBase()
{
    /**
     * The Kotlin property nvfsVariable is serialized under the key "nvfsVariableName".
     */
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "FLASH_GetOptions_AL"
    }
}
