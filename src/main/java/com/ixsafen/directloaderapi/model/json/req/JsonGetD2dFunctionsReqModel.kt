/*
 * Moshi request body that carries one firmware id and the fixed procedure that lists functions for
 * it.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonGetD2dFunctionsReqModel(
    @Json(name = "firmwareId") val firmwareId: Int,

    ) : JsonRequestBase() {

    /**
     * Declared outside the data-class constructor, so it takes no part in equals, hashCode or copy
     * arguments.
     */
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "COMMON_APPS_GetKitD2DFunctionsByFirmware2_AL"
    }
}
