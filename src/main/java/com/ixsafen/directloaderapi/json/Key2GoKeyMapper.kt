/*
 * Wraps the computed key from the JSON reply in a Key2GoKeyResModel, reading only the key field
 * from that reply.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoComputedKeyResModel
import com.ixsafen.directloaderapi.model.res.Key2GoKeyResModel

import io.reactivex.rxjava3.functions.Function

object Key2GoKeyMapper : Function<JsonKey2GoComputedKeyResModel, Key2GoKeyResModel> {
    override fun apply(result: JsonKey2GoComputedKeyResModel): Key2GoKeyResModel =
        Key2GoKeyResModel(
            key = result.key,
        )
}
