/*
 * Moshi request body that pairs a firmware id with a stored procedure name fixed during
 * construction.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFirmwareDataReqModel (
    @Json(name = "firmwareId") val firmwareId: Int
)
    : JsonRequestBase()
{
    /**
     * Set only in init; because this is a data class, equals and hashCode compare firmwareId and
     * ignore this field.
     */
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "COMMON_APPS_GetFirmwareENCString_AL"
    }
}
