/*
 * Turns a Bitwriter configuration into the app's firmware feature list. Each feature in the
 * configuration is mapped, in order, by its control type. Array controls become index models with
 * one value per option, and slider controls become range models. Both builders share the
 * visibility rule in canBitwriterFeatureModelBeVisible and keep the source feature as
 * associatedObject.
 */
package com.ixsafen.directloaderrepository.util.ext

import com.ixsafen.directloaderrepository.enumerator.BitwriterFeatureControlType
import com.ixsafen.directloaderrepository.model.BitwriterConfigurationModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureCategoryModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel

fun BitwriterConfigurationModel.toFirmwareFeatureModelList(): List<FirmwareFeatureModel> {
    val firmwareFeatureModelList: MutableList<FirmwareFeatureModel> = mutableListOf()
    // Feature ids are 1-based, while featureIndex keeps the 0-based list position, so the third
    // feature gets id 3 and index 2.
    features.forEachIndexed { index, bitwriterFeatureModel ->
        val featureId = index + 1
        when (BitwriterFeatureControlType.from(bitwriterFeatureModel.control)) {
            BitwriterFeatureControlType.ARRAY ->
                firmwareFeatureModelList.add(
                    createFirmwareFeatureIntIndexModel(featureId, index, bitwriterFeatureModel),
                )

            BitwriterFeatureControlType.SLIDER ->
                firmwareFeatureModelList.add(
                    createFirmwareFeatureIntRangeModel(featureId, index, bitwriterFeatureModel),
                )
        }
    }
    return firmwareFeatureModelList
}

/**
 * A feature is hidden when its item name is "Feature Programming" or "Transmitter Programming",
 * compared ignoring case. The builders AND this rule with visibleForUser, so such a feature stays
 * hidden even when visibleForUser is true.
 */
private fun canBitwriterFeatureModelBeVisible(feature: BitwriterConfigurationModel.FeatureModel): Boolean {
    return !"Feature Programming".equals(feature.itemName, ignoreCase = true)
        && !"Transmitter Programming".equals(feature.itemName, ignoreCase = true)
}

/**
 * Builds the index model for array controls. totalOptions is the options count, or 0 when options
 * is null, and values is then empty. Fields with no source in the feature are set to empty
 * strings, false or null.
 */
private fun createFirmwareFeatureIntIndexModel(
    featureId: Int,
    index: Int,
    featureModel: BitwriterConfigurationModel.FeatureModel,
) =
    FirmwareFeatureModel.FirmwareFeatureIntIndexModel(
        featureId = featureId,
        featureIndex = index,
        privateName = "",
        publicName = featureModel.itemName,
        isVisible = featureModel.visibleForUser && canBitwriterFeatureModelBeVisible(featureModel),
        intMin = featureModel.min,
        intMax = featureModel.max,
        intIncrement = featureModel.inc,
        intDefault = featureModel.defaultValue,
        intStartIndex = null,
        totalOptions = featureModel.options?.size ?: 0,
        category = FirmwareFeatureCategoryModel(
            id = featureModel.groupId,
            name = featureModel.groupName,
        ),
        verbose = FirmwareFeatureModel.Verbose.Text(featureModel.itemDescription),
        defaultUsed = "",
        originalIndex = "",
        newIndex = "",
        isEnabled = featureModel.editableByUser,
        optionDescription = null,
        appliesToOutputs = false,
        writeRequired = false,
        supportsTamper = null,
        isMandatory = false,
        connectorId = null,
        featureOrder = null,
        values = featureModel.options?.map {
            // Each option becomes a value, marked as default when its value equals defaultValue;
            // with options valued 0, 1 and 2 and defaultValue 1, only the second is the default.
            // Options are always visible here, even if the feature itself is hidden.
            FirmwareFeatureValueModel(
                featureIndex = index,
                optionIndex = it.value,
                publicName = it.name,
                isDefault = it.value == featureModel.defaultValue,
                categoryId = featureModel.groupId,
                isVisible = true,
                featureId = featureId,
            )
        } ?: emptyList(),
        associatedObject = featureModel,
    )

/**
 * Builds the range model for slider controls from the same fields as the index builder, but with
 * no values list; totalOptions still counts any options the feature carries.
 */
private fun createFirmwareFeatureIntRangeModel(
    featureId: Int,
    index: Int,
    featureModel: BitwriterConfigurationModel.FeatureModel,
) =
    FirmwareFeatureModel.FirmwareFeatureIntRangeModel(
        featureId = featureId,
        featureIndex = index,
        privateName = "",
        publicName = featureModel.itemName,
        isVisible = featureModel.visibleForUser && canBitwriterFeatureModelBeVisible(featureModel),
        intMin = featureModel.min,
        intMax = featureModel.max,
        intIncrement = featureModel.inc,
        intDefault = featureModel.defaultValue,
        intStartIndex = null,
        totalOptions = featureModel.options?.size ?: 0,
        category = FirmwareFeatureCategoryModel(
            id = featureModel.groupId,
            name = featureModel.groupName,
        ),
        verbose = FirmwareFeatureModel.Verbose.Text(featureModel.itemDescription),
        defaultUsed = "",
        originalIndex = "",
        newIndex = "",
        isEnabled = featureModel.editableByUser,
        optionDescription = null,
        appliesToOutputs = false,
        writeRequired = false,
        supportsTamper = null,
        isMandatory = false,
        connectorId = null,
        featureOrder = null,
        associatedObject = featureModel,
    )
