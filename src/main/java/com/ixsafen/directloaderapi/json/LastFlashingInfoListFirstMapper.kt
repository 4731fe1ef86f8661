/*
 * Picks the first last-flashing-info entry from a list. On an empty list, first() throws
 * NoSuchElementException, which an RxJava map step delivers as onError.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonLastFlashingInfoByModuleIdResModel

import io.reactivex.rxjava3.functions.Function

object LastFlashingInfoListFirstMapper : Function<List<JsonLastFlashingInfoByModuleIdResModel>,
        JsonLastFlashingInfoByModuleIdResModel> {
    override fun apply(it: List<JsonLastFlashingInfoByModuleIdResModel>): JsonLastFlashingInfoByModuleIdResModel =
        it.first()
}
