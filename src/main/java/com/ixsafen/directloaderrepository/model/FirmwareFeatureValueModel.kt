package com.ixsafen.directloaderrepository.model

/**
 * Describes one selectable option of a firmware feature, linked to it through featureId and
 * categoryId.
 */
data class FirmwareFeatureValueModel(
    val featureIndex: Int,
    val optionIndex: Int,
    val publicName: String,
    val isDefault: Boolean,
    val categoryId: Int,
    val isVisible: Boolean,
    val featureId: Int,
)
