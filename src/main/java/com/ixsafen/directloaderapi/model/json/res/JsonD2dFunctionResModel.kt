/*
 * Maps one JSON object, including its d2dgroupid, onto Kotlin properties.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isEnabled and isAvailable are JSON booleans here, unlike the Int flags of the group model, so a
 * numeric 0 or 1 fails to parse.
 */
@JsonClass(generateAdapter = true)
data class JsonD2dFunctionResModel(
    @Json(name = "d2dgroupid")
    val d2dGroupId: Int,
    @Json(name = "d2d_id")
    val d2dId: Int,
    @Json(name = "d2d_tooltip")
    val d2dTooltip: String?,
    @Json(name = "isEnabled")
    val isEnabled: Boolean,
    @Json(name = "isAvailable")
    val isAvailable: Boolean
)
