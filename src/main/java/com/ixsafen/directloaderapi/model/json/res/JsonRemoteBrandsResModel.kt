/*
 * Holds one product line entry decoded by Moshi from JSON; only the image file name may be missing
 * or null.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonRemoteBrandsResModel(
    @Json(name = "productLineID")
    val productLineId: Int,
    @Json(name = "pL_Title")
    val plTitle: String,
    @Json(name = "pL_ImageFileName")
    val plImageFileName: String?
)
