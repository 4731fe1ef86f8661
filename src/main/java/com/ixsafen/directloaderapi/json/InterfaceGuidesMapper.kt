/*
 * Converts decoded interface-guide search results into guide models, one per entry, as an RxJava
 * mapping Function.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonGuidesInterfaceSearchResModel
import com.ixsafen.directloaderapi.model.res.InterfaceGuideResModel

import io.reactivex.rxjava3.functions.Function

internal object InterfaceGuidesMapper: Function<List<JsonGuidesInterfaceSearchResModel>,List<InterfaceGuideResModel>> {
    override fun apply(list: List<JsonGuidesInterfaceSearchResModel>): List<InterfaceGuideResModel> {
        // Input order and size are kept, an empty list gives an empty list, and the version and
        // download link pass through unchanged.
        return list.map { InterfaceGuideResModel(it.documentId, it.documentDescription, it.documentTypeDescription, it.downloadLink, it.version) }
    }
}
