/*
 * Returns the first news model of a list, and throws NoSuchElementException when the list is
 * empty.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonNewsResModel

import io.reactivex.rxjava3.functions.Function

object NewsListFirstMapper : Function<List<JsonNewsResModel>, JsonNewsResModel> {
    override fun apply(it: List<JsonNewsResModel>): JsonNewsResModel = it.first()
}
