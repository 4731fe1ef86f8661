/*
 * Request body with platform, system type, firmware, vehicle and a third-party-port flag, plus a
 * fixed stored procedure name.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json

/**
 * In JSON, moduleId is sent as systemType and hasThirdPartyPort is sent as thirdParty.
 */
class JsonGetKitFeaturesByFirmwarePlatformSystemTypeVehicle2ReqModel(
    @Json(name = "platformId") val platformId: Int,
    @Json(name = "systemType") val moduleId: Int,
    @Json(name = "firmwareId") val firmwareId: Int,
    @Json(name = "vehicleId") val vehicleId: Int,
    @Json(name = "thirdParty") val hasThirdPartyPort: Boolean
)
    : JsonRequestBase()
{
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "DT_FLASH_GetKitFeaturesByFirmwarePlatformSystemTypeVehicle8_AL"
    }
}
