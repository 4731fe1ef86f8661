/*
 * Converts an API call history model to its database row, storing the date as epoch milliseconds
 * and both headers as encoded values.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderpersistence.database.model.ApiCallHistoryDbModel
import com.ixsafen.directloaderrepository.model.ApiCallHistoryModel
import com.ixsafen.voxxcore.util.extension.encode

fun ApiCallHistoryModel.toDbModel(): ApiCallHistoryDbModel {
    // Arguments are positional, so their order must follow the ApiCallHistoryDbModel constructor
    // parameters.
    return ApiCallHistoryDbModel(
        id,
        date.toEpochMilli(),
        apiName,
        endpoint,
        requestMethod,
        requestContentLength,
        requestContentType,
        requestBody,
        requestHeader.encode(),
        responseCode,
        responseContentLength,
        responseContentType,
        responseBody,
        responseHeader.encode(),
        durationMs,
    )
}
