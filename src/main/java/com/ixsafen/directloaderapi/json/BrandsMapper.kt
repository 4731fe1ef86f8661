/*
 * Converts a list of brand JSON models into BrandResModel items, copying only id and title, and
 * can be passed straight to an RxJava map step.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonGuidesBrandResModel
import com.ixsafen.directloaderapi.model.res.BrandResModel

import io.reactivex.rxjava3.functions.Function

object BrandsMapper : Function<List<JsonGuidesBrandResModel>, List<BrandResModel>> {
    override fun apply(list: List<JsonGuidesBrandResModel>): List<BrandResModel> =
        list.map { model ->
            BrandResModel(id = model.id, title = model.title)
        }
}
