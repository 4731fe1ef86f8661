/*
 * Maps JSON remote records to remote models, renaming rfId, rfName and valId and building an image
 * URL from Constants.remoteImageUrl.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.RemoteResModel
import com.ixsafen.directloaderapi.model.json.res.JsonRemotesResModel
import com.ixsafen.directloaderapi.util.Constants

import io.reactivex.rxjava3.functions.Function

/**
 * Maps [JsonRemotesResModel] to [RemoteResModel]
 */
internal object RemoteListMapper : Function<List<JsonRemotesResModel>, List<RemoteResModel>> {
    override fun apply(list: List<JsonRemotesResModel>): List<RemoteResModel> {
        // picture?.let formats the URL only for a non-null picture, so records without one get a
        // null imageUrl. valId is passed through as brand, and hasDisplayScreen is copied
        // unchanged.
        return list.map { element ->
            RemoteResModel(
                id = element.rfId,
                name = element.rfName,
                imageUrl = element.picture?.let { String.format(Constants.remoteImageUrl, element.picture) },
                brand = element.valId,
                hasDisplayScreen = element.hasDisplayScreen
            )
        }
    }
}
