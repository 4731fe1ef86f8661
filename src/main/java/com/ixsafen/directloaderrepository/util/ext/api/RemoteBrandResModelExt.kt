/*
 * Maps an API remote brand response into the domain remote brand model, field for field.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.RemoteBrandResModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel

internal fun RemoteBrandResModel.toDomain() =
    RemoteBrandModel(
        id = id,
        name = name,
        imageUrl = imageUrl,
    )
