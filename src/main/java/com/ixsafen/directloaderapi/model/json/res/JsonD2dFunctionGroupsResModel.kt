/*
 * Maps one group JSON object with lowercase keys onto Kotlin properties.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only groupdescription and groupenabled may be absent or null; the generated adapter rejects a
 * missing or null d2dgroupid, groupname or groupAvailable.
 */
@JsonClass(generateAdapter = true)
data class JsonD2dFunctionGroupsResModel(
    @Json(name = "d2dgroupid")
    val d2dGroupId: Int,
    @Json(name = "groupname")
    val groupName: String,
    @Json(name = "groupdescription")
    val groupDescription: String?,
    @Json(name = "groupenabled")
    val groupEnabled: Int?,
    @Json(name = "groupAvailable")
    val groupAvailable: Int
)
