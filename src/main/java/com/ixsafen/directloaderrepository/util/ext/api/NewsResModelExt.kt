/*
 * Maps an API news item into the domain news model and parses its start date.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.res.NewsResModel
import com.ixsafen.directloaderrepository.model.NewsModel
import com.ixsafen.voxxcore.util.extension.toInstantFromIso8601UtcNoMillisecondsString

/**
 * The startDate text is parsed into an Instant by the ISO-8601 UTC no-milliseconds helper; the
 * other fields are copied unchanged.
 */
internal fun NewsResModel.toDomain(): NewsModel = NewsModel(
    newsId = newsId,
    headline = headline,
    startDate = startDate.toInstantFromIso8601UtcNoMillisecondsString(),
    contents = contents,
)
