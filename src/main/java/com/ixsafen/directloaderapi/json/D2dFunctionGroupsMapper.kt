/*
 * Turns D2D function group JSON models into D2dFunctionGroupResModel items, one for one and in the
 * same order, for use as an RxJava map step.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonD2dFunctionGroupsResModel
import com.ixsafen.directloaderapi.model.res.D2dFunctionGroupResModel

import io.reactivex.rxjava3.functions.Function

object D2dFunctionGroupsMapper : Function<List<JsonD2dFunctionGroupsResModel>, List<D2dFunctionGroupResModel>> {
    override fun apply(list: List<JsonD2dFunctionGroupsResModel>): List<D2dFunctionGroupResModel> =
        list.map { model ->
            D2dFunctionGroupResModel(
                d2dGroupId = model.d2dGroupId,
                groupName = model.groupName,
                groupDescription = model.groupDescription,
                isGroupEnabled = model.groupEnabled == 1,
                isGroupAvailable = model.groupAvailable == 1
            )
        }
}
