/*
 * Converts a wire search result from the API into the domain wire info model.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.res.DirectWireSearchResModel
import com.ixsafen.directloaderrepository.model.WireInfoModel

/**
 * All sixteen fields are copied one-to-one by name, so a field added to either model must also be
 * added here, or it will not be carried across.
 */
internal fun DirectWireSearchResModel.toDomain() =
    WireInfoModel(
        identifier = identifier,
        wire = wire,
        wireName = wireName,
        allProducts = allProducts,
        remoteStart = remoteStart,
        security = security,
        keylessEntry = keylessEntry,
        audio = audio,
        accessories = accessories,
        whatFits = whatFits,
        ads = ads,
        wireColor = wireColor,
        wirePolarity = wirePolarity,
        wireLocation = wireLocation,
        wirePhoto = wirePhoto,
        wireNote = wireNote,
    )
