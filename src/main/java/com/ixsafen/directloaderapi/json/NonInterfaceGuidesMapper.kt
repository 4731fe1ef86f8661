/*
 * Converts decoded non-interface guide search results into guide models as an RxJava mapping
 * Function.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonGuidesNonInterfaceSearchResModel
import com.ixsafen.directloaderapi.model.res.NonInterfaceGuideResModel

import io.reactivex.rxjava3.functions.Function

internal object NonInterfaceGuidesMapper: Function<List<JsonGuidesNonInterfaceSearchResModel>,List<NonInterfaceGuideResModel>> {
    override fun apply(list: List<JsonGuidesNonInterfaceSearchResModel>): List<NonInterfaceGuideResModel> {
        // Each entry yields one model in input order, with the archived flag and last-modified
        // date copied unchanged, and an empty list maps to an empty list.
        return list.map { NonInterfaceGuideResModel(it.id,it.product,it.title,it.category,it.lastModifiedDate,it.isArchived,it.downloadLink) }
    }
}
