/*
 * Request body for a signature lookup keyed by module id, tag and a variable name and value pair.
 * All four are required non-null strings with no defaults, so each is always written.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetSignatureReqModel(
    @Json(name = "moduleId")
    val moduleId: String,
    @Json(name = "tag")
    val tag: String,
    @Json(name = "variableName")
    val variableName: String,
    @Json(name = "variableValue")
    val variableValue: String,
) : JsonRequestBase() {
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String = "COMMON_APPS_GetSignature"
}
