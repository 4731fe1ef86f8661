/*
 * Builds a NewsResModel from one news JSON model. The id comes from the constructor argument
 * rather than from the model, so every item one instance maps gets that same id.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonNewsResModel
import com.ixsafen.directloaderapi.model.res.NewsResModel

import io.reactivex.rxjava3.functions.Function

class NewsMapper(private val newsId: Long) : Function<JsonNewsResModel, NewsResModel> {
    override fun apply(it: JsonNewsResModel): NewsResModel = NewsResModel(
        newsId = newsId, headline = it.headline, startDate = it.startDate, contents = it.contents
    )
}
