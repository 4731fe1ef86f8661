/*
 * Maps a list of news JSON models into NewsResModel items, one for one and in order, copying id,
 * headline, start date and contents unchanged.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonNewsListResModel
import com.ixsafen.directloaderapi.model.res.NewsResModel

import io.reactivex.rxjava3.functions.Function

object LatestNewsMapper : Function<List<JsonNewsListResModel>, List<NewsResModel>> {
    override fun apply(list: List<JsonNewsListResModel>): List<NewsResModel> =
        list.map { model ->
            NewsResModel(
                newsId = model.newsId,
                headline = model.headline,
                startDate = model.startDate,
                contents = model.contents,
            )
        }
}
