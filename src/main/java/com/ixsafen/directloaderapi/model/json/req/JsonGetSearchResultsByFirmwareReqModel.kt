/*
 * Request body carrying a single firmware id. The storedProcedureName override gives every new
 * instance the same value, though the var can still be reassigned.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetSearchResultsByFirmwareReqModel(
    @Json(name = "firmwareId")
    val firmwareId: Int
) : JsonRequestBase() {
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String = "DIRECTLOADER_GetSearchResultsByFirmware_AL"
}
