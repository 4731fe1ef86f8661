/*
 * Maps each feature option JSON model into a FeatureValueResModel, one for one and in list order.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.FeatureValueResModel
import com.ixsafen.directloaderapi.model.json.res.JsonKitFeatureOptionsByFirmwareSystemTypeVehicle2ResModel

import io.reactivex.rxjava3.functions.Function

object FeatureValuesMapper : Function<List<JsonKitFeatureOptionsByFirmwareSystemTypeVehicle2ResModel>, List<FeatureValueResModel>> {
    /**
     * optionIndex is the only field given a fallback: a null index becomes 0, so an option without
     * an index reads the same as the option at index 0. All other fields pass through unchanged.
     */
    override fun apply(list: List<JsonKitFeatureOptionsByFirmwareSystemTypeVehicle2ResModel>): List<FeatureValueResModel> =
        list.map { model ->
            FeatureValueResModel(
                featureIndex = model.featureIndex,
                optionIndex = model.optionIndex ?: 0,
                publicName = model.publicName,
                isDefault = model.isDefault,
                categoryId = model.categoryId,
                isVisible = model.isVisible,
                featureId = model.featureId
            )
        }
}
