/*
 * Converts each JSON option record into the library's option model by copying text, decimal value
 * and image URL field by field, keeping the input order and count.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.NvfsVariableOptionResModel
import com.ixsafen.directloaderapi.model.json.res.JsonNvfsVariableOptionsResModel

import io.reactivex.rxjava3.functions.Function

/**
 * Converts [JsonNvfsVariableOptionsResModel] to [NvfsVariableOptionResModel]
 */
internal object NvfsVariableOptionsMapper : Function<List<JsonNvfsVariableOptionsResModel>, List<NvfsVariableOptionResModel>> {
    override fun apply(list: List<JsonNvfsVariableOptionsResModel>): List<NvfsVariableOptionResModel> {
        // map builds a new list of the same length, so an empty input gives an empty output rather
        // than an error.
        return list.map { model ->
            NvfsVariableOptionResModel(
                text = model.text,
                valueDecimal = model.valueDecimal,
                imageUrl = model.imageUrl
            )
        }
    }
}
