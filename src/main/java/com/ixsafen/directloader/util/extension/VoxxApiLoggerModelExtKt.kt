package com.ixsafen.directloader.util.extension

import com.ixsafen.directloaderrepository.model.ApiCallHistoryModel
import com.ixsafen.voxxcoreapi.model.VoxxApiLoggerModel
import java.time.Instant

/**
 * Convert the VoxxApiLoggerModel to our internal ApiCallHistoryModel
 */
fun VoxxApiLoggerModel.toDomain() =
    ApiCallHistoryModel(
        0L,
        Instant.now(),
        "",
        endpoint = endpoint,
        requestMethod = requestMethod,
        requestContentLength = requestContentLength,
        requestContentType = requestContentType,
        requestBody = requestBody,
        requestHeader = requestHeader,
        responseCode = responseCode,
        responseContentLength = responseContentLength,
        responseContentType = responseContentType,
        responseBody = responseBody,
        responseHeader = responseHeader,
        durationMs = durationMs
    )
