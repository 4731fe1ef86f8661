/*
 * Moshi request body that sends a product id along with the fixed procedure name used to fetch its
 * firmware package.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetFirmwarePackageReqModel(
    @Json(name = "productId") val productId: Int
)
    : JsonRequestBase()
{
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "COMMON_APPS_GetFirmwarePackage_AL"
    }
}
