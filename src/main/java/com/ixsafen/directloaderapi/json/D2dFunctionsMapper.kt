/*
 * Turns D2D function JSON models into D2dFunctionResModel items, one for one and keeping list
 * order.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonD2dFunctionResModel
import com.ixsafen.directloaderapi.model.res.D2dFunctionResModel

import io.reactivex.rxjava3.functions.Function

object D2dFunctionsMapper : Function<List<JsonD2dFunctionResModel>, List<D2dFunctionResModel>> {
    /**
     * Unlike the group mapper, isEnabled and isAvailable are copied as they arrive with no
     * comparison to 1, so their types already match the result model.
     */
    override fun apply(list: List<JsonD2dFunctionResModel>): List<D2dFunctionResModel> =
        list.map { model ->
            D2dFunctionResModel(
                d2dId = model.d2dId,
                d2dGroupId = model.d2dGroupId,
                d2dTooltip = model.d2dTooltip,
                isEnabled = model.isEnabled,
                isAvailable = model.isAvailable
            )
        }
}
