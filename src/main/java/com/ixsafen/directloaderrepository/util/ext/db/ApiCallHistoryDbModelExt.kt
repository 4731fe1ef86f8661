/*
 * Rebuilds a logged API call from its database row.
 */
package com.ixsafen.directloaderrepository.util.ext.db

import com.ixsafen.directloaderpersistence.database.model.ApiCallHistoryDbModel
import com.ixsafen.directloaderrepository.model.ApiCallHistoryModel
import com.ixsafen.voxxcore.util.extension.decodeToMap
import java.time.Instant

/**
 * The row stores date as epoch milliseconds, which becomes an Instant again. Request and response
 * headers are stored as encoded strings that decodeToMap turns back into maps. All other fields
 * are copied as stored.
 */
fun ApiCallHistoryDbModel.toDomain() = ApiCallHistoryModel(
    id = id,
    date = Instant.ofEpochMilli(date),
    apiName = apiName,
    endpoint = endpoint,
    requestMethod = requestMethod,
    requestContentLength = requestContentLength,
    requestContentType = requestContentType,
    requestBody = requestBody,
    requestHeader = requestHeader.decodeToMap(),
    responseCode = responseCode,
    responseContentLength = responseContentLength,
    responseContentType = responseContentType,
    responseBody = responseBody,
    responseHeader = responseHeader.decodeToMap(),
    durationMs = durationMs
)
