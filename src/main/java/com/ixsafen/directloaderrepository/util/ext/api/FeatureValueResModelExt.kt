/*
 * Maps an API feature value response into the firmware feature value domain model.
 */
package com.ixsafen.directloaderrepository.util.ext.api

import com.ixsafen.directloaderapi.model.FeatureValueResModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel

/**
 * Copies the feature and option indexes, the public name, the flags, the category and the feature
 * id unchanged; the block body does no other work.
 */
internal fun FeatureValueResModel.toDomain(): FirmwareFeatureValueModel {
    return FirmwareFeatureValueModel(
        featureIndex = featureIndex,
        optionIndex = optionIndex,
        publicName = publicName,
        isDefault = isDefault,
        categoryId = categoryId,
        isVisible = isVisible,
        featureId = featureId,
    )
}
