/*
 * Holds one news item; startDate stays a raw string, not parsed.
 */
package com.ixsafen.directloaderapi.model.res

data class NewsResModel(
    val newsId: Long,
    val headline: String,
    val startDate: String,
    val contents: String,
)
