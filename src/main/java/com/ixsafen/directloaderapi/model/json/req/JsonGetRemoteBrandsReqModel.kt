/*
 * Moshi request body with system type, platform id and product line group id, plus a procedure
 * name set in init; moduleId is written under the key systemType.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JsonGetRemoteBrandsReqModel
 *
 * This class is created to prepare a request for remote brands
 */
@JsonClass(generateAdapter = true)
class JsonGetRemoteBrandsReqModel(
    @Json(name = "systemType") val moduleId: Int,
    @Json(name = "platformId") val platformId: Int,
    @Json(name = "productLineGroupId") val productLineGroupId: Int,
) : JsonRequestBase() {
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    /**
     * This override has no initializer, so the assignment here is what Kotlin needs for the class
     * to compile.
     */
    init {
        storedProcedureName = "FLASH_GetRFProductLinesByModulePlatformProductLine6_AL"
    }
}
