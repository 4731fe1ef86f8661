/*
 * Holds one decoded JSON record of a module's last flash, with the flash date kept as an unparsed
 * string.
 */
package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter maps the ID-suffixed JSON keys and throws if any non-null field is
 * missing or null; only rfID and rfProductLineID may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class JsonLastFlashingInfoByModuleIdResModel(
    @Json(name = "firmwareID") val firmwareId: Int,
    @Json(name = "firmwareName") val firmwareName: String,
    @Json(name = "vehicleYear") val vehicleYear: Int,
    @Json(name = "vehicleID") val vehicleId: Int,
    @Json(name = "vehicleMakeID") val vehicleMakeId: Int,
    @Json(name = "vehicleMake") val vehicleMake: String,
    @Json(name = "vehicleModel") val vehicleModel: String,
    @Json(name = "filename") val filename: String,
    @Json(name = "flashedDate") val flashedDate: String,
    @Json(name = "flashedBy") val flashedBy: String,
    @Json(name = "rfID") val rfId: Int?,
    @Json(name = "rfProductLineID") val rfProductLineId: Int?,
)
