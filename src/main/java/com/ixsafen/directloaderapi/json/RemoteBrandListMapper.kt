/*
 * Converts JSON remote brand records into brand models, building each brand's image URL from the
 * shared format string Constants.remoteBrandImageUrl.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.RemoteBrandResModel
import com.ixsafen.directloaderapi.model.json.res.JsonRemoteBrandsResModel
import com.ixsafen.directloaderapi.util.Constants

import io.reactivex.rxjava3.functions.Function

/**
 * Maps [JsonRemoteBrandsResModel] to [RemoteBrandResModel]
 */
internal object RemoteBrandListMapper : Function<List<JsonRemoteBrandsResModel>, List<RemoteBrandResModel>> {
    override fun apply(list: List<JsonRemoteBrandsResModel>): List<RemoteBrandResModel> {
        // The URL is formatted only when plImageFileName is non-null. A missing file name leaves
        // imageUrl null instead of formatting a null into the pattern. productLineId and plTitle
        // become id and name.
        return list.map { element ->
            RemoteBrandResModel(
                id = element.productLineId,
                name = element.plTitle,
                imageUrl = element.plImageFileName?.let { String.format(Constants.remoteBrandImageUrl, element.plImageFileName) }
            )
        }
    }
}
