/*
 * Reads news from the API and maps response models to domain models, both for the latest list and
 * for one article by id.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderapi.IDirectLoaderApi
import com.ixsafen.directloaderapi.model.res.NewsResModel
import com.ixsafen.directloaderrepository.model.NewsModel
import com.ixsafen.directloaderrepository.util.ext.api.toDomain
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class NewsRepositoryImpl(private val api: IDirectLoaderApi) : NewsRepository {
    override fun fetchAll(): Single<List<NewsModel>> {
        // Each item is converted in API order, and an empty list stays empty.
        return api.getLatestNews().map { list -> list.map(NewsResModel::toDomain) }
    }

    override fun fetchArticleDetails(newsId: Long): Maybe<NewsModel> {
        // If the API Maybe completes empty, map is skipped and no article is emitted.
        return api.getNews(newsId).map(NewsResModel::toDomain)
    }
}
