package com.ixsafen.directloaderapi.model.json.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonInsertStatisticsUserKitFlashingResModel(
        // The autonum from the statistics table.
        @Json(name = "autonum")
        val autoNum: Int,
        // The message from the statistics server.
        @Json(name = "message")
        val message: String
)
