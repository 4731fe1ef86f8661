/*
 * Gathers the outcome of one kit flashing session into a single JSON request body for statistics.
 * Constructor properties carry what the caller knows. Most are nullable so unknown values can be
 * passed as null, string details default to empty, and kitDump must always be supplied. Body
 * properties add further keys that callers cannot set.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several Kotlin names differ from their JSON keys: flashResult is sent as flashed, moduleId as
 * kitId, rfProductLine as rfProductLineId and installType as flashingType. Match on the annotation
 * value when tracing a key. vatFailReason defaults to -1 rather than null, so it is always present
 * in the output.
 */
@JsonClass(generateAdapter = true)
class JsonInsertStatisticsUserKitFlashingReqModel (
    @Json(name = "customerId") val customerId: Int?,
    @Json(name = "vehicleId") val vehicleId: Int?,
    @Json(name = "platformId") val platformId: Int?,
    @Json(name = "firmwareId") val firmwareId: Int?,
    @Json(name = "flashed") val flashResult: Int?,
    @Json(name = "kitId") val moduleId: Int?,
    @Json(name = "rfId") val rfId: Int?,
    @Json(name = "usedSmartStart") val usedSmartStart: Boolean?,
    @Json(name = "usedRsr") val usedRsr: Boolean?,
    @Json(name = "used3xLockStart") val used3XLockStart: Boolean?,
    @Json(name = "usedStandard") val usedStandard: Boolean?,
    @Json(name = "rfFirmwareId") val rfFirmwareId: Int?,
    @Json(name = "rfProductLineId") val rfProductLine: Int?,
    @Json(name = "kitDump") val kitDump: String,
    @Json(name = "usedManual") val usedManual: Boolean?,
    @Json(name = "usedRf") val usedRf: Boolean?,
    @Json(name = "productId") val productId: Int?,
    @Json(name = "isWriteSuccess") val isWriteSuccess: Boolean?,
    @Json(name = "writeFailDetails") val writeFailDetails: String = "",
    @Json(name = "flashingType") val installType: Int?,
    @Json(name = "usedThirdParty") val usedThirdParty: Boolean?,
    @Json(name = "usedBpThirdParty") val usedBpThirdParty: Boolean?,
    @Json(name = "usedD2di") val usedD2di: Boolean?,
    @Json(name = "flashFirmwareFailDetails") val flashFirmwareFailDetails: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "hostMachineName") val hostMachineName: String = "",
    @Json(name = "browserApplicationId") val browserApplicationId: Int? = null,
    @Json(name = "systemType") val systemType: Int?,
    @Json(name = "browserApplicationVersion") val browserApplicationVersion: String = "",
    @Json(name = "usedFactoryReset") val usedFactoryReset: Boolean?,
    @Json(name = "d2dType") val d2dType: Int?,
    @Json(name = "bootloaderUpgradeId") val bootloaderUpgradeId: Int? = null,
    @Json(name = "flashFirmwareFailDetailsShort") val flashFirmwareFailDetailsShort: String = "",
    @Json(name = "adaptFailReason") val adaptFailReason: Int? = null,
    @Json(name = "code") val code: String = "",
    @Json(name = "vatFailReason") val vatFailReason: Int = -1

) : JsonRequestBase() {
    @Json(name = "storedProcedureName") override var storedProcedureName = "DT_FLASH_InsertStatisticsUserKitFlashing20_AL"
    // These setters are private and nothing in this class assigns the properties. A request built
    // through the constructor therefore sends their initial values, for example temp 0 and
    // usedShock false.
    @Json(name = "ip") var ip: String? = null
        private set
    @Json(name = "temp") var temp: Int = 0
        private set
    @Json(name = "ngrfRemote") var ngrfRemote: Int = 0
        private set
    // vip starts as null, so under Moshi's default writer settings its key is omitted. The other
    // body properties are non-null and always written.
    @Json(name = "vip") var vip: Int? = null
        private set
    @Json(name = "favoriteDetails") var favoriteDetails: String = ""
        private set
    @Json(name = "usedShock") var usedShock: Boolean = false
        private set
    @Json(name = "usedMyStart") var usedMyStart: Boolean = false
        private set
}
