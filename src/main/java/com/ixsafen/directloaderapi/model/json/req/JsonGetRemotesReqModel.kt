/*
 * Request body for fetching remotes by product line, system type and platform. The moduleId
 * property is written under the JSON key systemType, which is the name the receiver sees.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetRemotesReqModel(
    @Json(name = "productLineId")
    val productLineId: Int,
    @Json(name = "systemType")
    val moduleId: Int,
    @Json(name = "platformId")
    val platformId: Int
) : JsonRequestBase() {
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String = "GetRemotesByProductLinePlatformSystemTypeUser_AL"
}
