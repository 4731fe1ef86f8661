/*
 * Maps each key type JSON model into a Key2GoKeyTypeResModel, one for one and in order. It copies
 * the id, description, both nvfs names and the expected compute timeout in seconds unchanged.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoKeyGetTypesResModel
import com.ixsafen.directloaderapi.model.res.Key2GoKeyTypeResModel

import io.reactivex.rxjava3.functions.Function

object Key2GoKeyTypesMapper : Function<List<JsonKey2GoKeyGetTypesResModel>, List<Key2GoKeyTypeResModel>> {
    override fun apply(list: List<JsonKey2GoKeyGetTypesResModel>): List<Key2GoKeyTypeResModel> =
        list.map { model ->
            Key2GoKeyTypeResModel(
                keyTypeId = model.keyTypeId,
                description = model.description,
                nvfsLogName = model.nvfsLogName,
                nvfsIskName = model.nvfsIskName,
                expectedComputeSecondsTimeout = model.expectedComputeSecondsTimeout
            )
        }
}
