/*
 * Shared base for request bodies, carrying common identity fields and requiring each subclass to
 * fix its own stored procedure name.
 */
package com.ixsafen.directloaderapi.model.json.req

import com.squareup.moshi.Json

abstract class JsonRequestBase: JsonRequestModel {
    /**
     * These fields are mutable with zero or empty defaults, so callers set them after constructing
     * the subclass.
     */
    @Json(name = "applicationId")
    var applicationId: Int = 0

    @Json(name = "countryId")
    var countryId: Int = 0

    @Json(name = "languageId")
    var languageId: Int = 0

    @Json(name = "tool")
    var tool: Int = 0

    @Json(name = "userId")
    var userId: Int = 0

    @Json(name = "toolVersion")
    var toolVersion: String = ""

    @Json(name = "applicationVersion")
    var applicationVersion: String = ""

    @Json(name = "storedProcedureName")
    abstract override var storedProcedureName: String

}
