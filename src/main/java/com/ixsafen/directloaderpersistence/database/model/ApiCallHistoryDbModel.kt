/*
 * Room entity for one recorded HTTP call in api_call_history, holding the request and response
 * metadata, bodies, headers and duration.
 */
package com.ixsafen.directloaderpersistence.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because the autoGenerate id is a non-null Long, Room treats 0 as unset on insert and assigns a
 * new rowid. The date column is the sort key for the newest-first paging query. The nullable
 * columns hold content types and bodies that a call may lack.
 */
@Entity(tableName = "api_call_history")
data class ApiCallHistoryDbModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val date: Long,
    @ColumnInfo(name = "api_name")
    val apiName: String,
    @ColumnInfo()
    val endpoint: String,
    @ColumnInfo(name = "request_method")
    val requestMethod: String,
    @ColumnInfo(name = "request_content_length")
    val requestContentLength: Long,
    @ColumnInfo(name = "request_content_type")
    val requestContentType: String?,
    @ColumnInfo(name = "request_body")
    val requestBody: String?,
    @ColumnInfo(name = "request_header")
    val requestHeader: String,
    @ColumnInfo(name = "request_response_code")
    val responseCode: Int,
    @ColumnInfo(name = "response_content_length")
    val responseContentLength: Long,
    @ColumnInfo(name = "response_content_type")
    val responseContentType: String?,
    @ColumnInfo(name = "response_body")
    val responseBody: String?,
    @ColumnInfo(name = "response_header")
    val responseHeader: String,
    @ColumnInfo(name = "duration_ms")
    val durationMs: Long
)
