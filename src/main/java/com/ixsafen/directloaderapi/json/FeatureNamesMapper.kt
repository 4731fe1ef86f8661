/*
 * Maps each feature JSON model into a FeatureNameResModel, one for one and in the same order, for
 * use as an RxJava map step. Most fields pass through unchanged, including the integer range
 * settings intMin, intMax, intIncrement, intDefault and intStartIndex.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.FeatureNameResModel
import com.ixsafen.directloaderapi.model.json.res.JsonKitFeaturesByFirmwarePlatformSystemTypeVehicle2ResModel

import io.reactivex.rxjava3.functions.Function

object FeatureNamesMapper : Function<List<JsonKitFeaturesByFirmwarePlatformSystemTypeVehicle2ResModel>, List<FeatureNameResModel>> {
    /**
     * A few fields change shape on the way. categoryID becomes categoryId, and isForcePrompt is
     * exposed as isMandatory. isEnabled and appliesToOutputs turn from numbers into booleans that
     * are true only for exactly 1, so a value of 0 or 2 gives false.
     */
    override fun apply(list: List<JsonKitFeaturesByFirmwarePlatformSystemTypeVehicle2ResModel>): List<FeatureNameResModel> =
        list.map { model ->
            FeatureNameResModel(
                featureId = model.featureId,
                featureIndex = model.featureIndex,
                privateName = model.privateName,
                publicName = model.publicName,
                isVisible = model.isVisible,
                intMin = model.intMin,
                intMax = model.intMax,
                intIncrement = model.intIncrement,
                intDefault = model.intDefault,
                intStartIndex = model.intStartIndex,
                totalOptions = model.totalOptions,
                category = model.category,
                categoryId = model.categoryID,
                verbose = model.verbose,
                defaultUsed = model.defaultUsed,
                originalIndex = model.originalIndex,
                newIndex = model.newIndex,
                isEnabled = model.isEnabled  == 1,
                optionDescription = model.optionDescription,
                appliesToOutputs = model.appliesToOutputs == 1,
                writeRequired = model.writeRequired,
                supportsTamper = model.supportsTamper,
                isMandatory = model.isForcePrompt,
                connectorId = model.connectorId,
                featureOrder = model.featureOrder
            )
        }
}
