/*
 * Moshi request body for one news item, sent as a Long newsId next to the procedure name fixed in
 * init.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonGetNewsReqModel(
    @Json(name = "newsId") val newsId: Long
)
    : JsonRequestBase()
{
    @Json(name = "storedProcedureName")
    override var storedProcedureName: String

    init {
        storedProcedureName = "DT_News_GetNewsByIDSite"
    }
}
