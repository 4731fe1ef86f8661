/*
 * Immutable record of one API call: when it ran, its endpoint, request and response methods,
 * headers, bodies, sizes and types, the response code, and its duration.
 */
package com.ixsafen.directloaderrepository.model

import java.time.Instant

/**
 * Content types and bodies may be null; each header map holds one value per name.
 */
data class ApiCallHistoryModel(
    val id: Long,
    val date: Instant,
    val apiName: String,
    val endpoint: String,
    val requestMethod: String,
    val requestContentLength: Long,
    val requestContentType: String?,
    val requestBody: String?,
    val requestHeader: Map<String, String>,
    val responseCode: Int,
    val responseContentLength: Long,
    val responseContentType: String?,
    val responseBody: String?,
    val responseHeader: Map<String, String>,
    val durationMs: Long
)
