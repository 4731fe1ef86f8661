/*
 * Contract for the latest news list and for a single article that may not exist.
 */
package com.ixsafen.directloaderrepository

import com.ixsafen.directloaderrepository.model.NewsModel
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface NewsRepository {
    fun fetchAll(): Single<List<NewsModel>>
    fun fetchArticleDetails(newsId: Long): Maybe<NewsModel>
}
