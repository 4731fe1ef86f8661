/*
 * Maps an API remote response into the domain remote model; brand is passed through as given, not
 * converted.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.RemoteResModel
import com.ixsafen.directloaderrepository.model.RemoteModel

internal fun RemoteResModel.toDomain() =
    RemoteModel(
        id = id,
        name = name,
        imageUrl = imageUrl,
        brand = brand,
        hasDisplayScreen = hasDisplayScreen,
    )
