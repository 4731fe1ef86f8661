/*
 * Holds one news item: id, headline, start instant and body text.
 */
package com.ixsafen.directloaderrepository.model

import java.time.Instant

data class NewsModel(
    val newsId: Long,
    val headline: String,
    val startDate: Instant,
    val contents: String
)
