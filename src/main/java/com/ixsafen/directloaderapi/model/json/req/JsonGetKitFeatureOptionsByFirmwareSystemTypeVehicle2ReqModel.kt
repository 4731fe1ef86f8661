/*
 * Moshi request body carrying system type, firmware id and vehicle id, plus a procedure name
 * assigned in init; the property moduleId is written under the JSON key systemType.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JsonGetKitFeatureOptionsByFirmwareSystemTypeVehicle2ReqModel
 *
 * This class is created to prepare a request for remote options
 */
@JsonClass(generateAdapter = true)
class JsonGetKitFeatureOptionsByFirmwareSystemTypeVehicle2ReqModel(
    @Json(name = "systemType") val moduleId: Int,
    @Json(name = "firmwareId") val firmwareId: Int,
    @Json(name = "vehicleId") val vehicleId: Int

) : JsonRequestBase() {
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    /**
     * The override has no initializer, so Kotlin requires this assignment before construction
     * ends.
     */
    init {
        storedProcedureName = "DT_FLASH_GetKitFeatureOptionsByFirmwareSystemTypeVehicle_AL"
    }
}
