/*
 * Snapshot of one HTTP exchange built by VoxxLoggerInterceptor, with bodies read as UTF-8 text,
 * headers as name-to-value maps and the round-trip time in milliseconds.
 */
package com.ixsafen.voxxcoreapi.model

data class VoxxApiLoggerModel(
    //Request
    val endpoint: String,
    val requestMethod: String,
    val requestContentLength: Long,
    val requestContentType: String?,
    val requestBody: String?,
    val requestHeader: Map<String, String>,

    //Response
    val responseCode: Int,
    val responseContentLength: Long,
    val responseContentType: String?,
    val responseBody: String?,
    val responseHeader: Map<String, String>,
    //General
    val durationMs: Long,
)
