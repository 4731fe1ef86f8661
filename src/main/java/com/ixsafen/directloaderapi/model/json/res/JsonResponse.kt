/*
 * Generic envelope that unwraps a non-null payload of type T from a top-level "data" key.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class JsonResponse<T : Any>(
    @Json(name = "data")
    val data: T,
)
