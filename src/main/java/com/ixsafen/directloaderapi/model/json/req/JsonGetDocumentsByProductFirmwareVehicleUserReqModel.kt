/*
 * Moshi request body for a document lookup, sending six filter values together with a stored
 * procedure name set in init.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetDocumentsByProductFirmwareVehicleUserReqModel(
    @Json(name = "productId") val productId: Int,
    @Json(name = "firmwareId") val firmwareId: Int,
    @Json(name = "vehicleId") val vehicleId: Int,
    @Json(name = "ISRSR") val isRsr: Boolean,
    @Json(name = "RFID") val rfId: Int,
    @Json(name = "systemType") val systemType: Int
)
    : JsonRequestBase()
{
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "DT_FLASH_GetDocumentsByProductFirmwareVehicleUserRFRRR4_AL"
    }
}
