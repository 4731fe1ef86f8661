/*
 * Extracts the signature string from a Retrofit response into GetNvfsSignatureResModel.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.GetNvfsSignatureResModel
import com.ixsafen.directloaderapi.model.json.res.JsonSignatureResModel

import io.reactivex.rxjava3.functions.Function

import retrofit2.Response

/**
 * Converts [Response<JsonSignatureResModel>] to [GetNvfsSignatureResModel]
 */
internal object SignatureMapper : Function<Response<JsonSignatureResModel>, GetNvfsSignatureResModel> {
    override fun apply(it: Response<JsonSignatureResModel>): GetNvfsSignatureResModel {
        // Retrofit's body() is null for unsuccessful responses. A null body or null data both
        // become an empty result string instead of an error.
        return GetNvfsSignatureResModel(
            result = it.body()?.data ?: ""
        )
    }
}
