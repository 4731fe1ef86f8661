/*
 * Turns a Retrofit response carrying a computed key into a Maybe that emits the body only when the
 * body exists and the status is not 204. The MaybeSource return type lets it serve as the function
 * for flatMapMaybe.
 */
package com.ixsafen.directloaderapi.json

import com.ixsafen.directloaderapi.model.json.res.JsonKey2GoComputedKeyResModel

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

import retrofit2.Response

object Key2GoKeyResponseMapper : Function<Response<JsonKey2GoComputedKeyResModel>,
        MaybeSource<out JsonKey2GoComputedKeyResModel>> {
    override fun apply(response: Response<JsonKey2GoComputedKeyResModel>):
            MaybeSource<out JsonKey2GoComputedKeyResModel> {
        // No body or a 204 No Content response yields an empty Maybe
        return response.body()
            ?.let { body ->
                if (response.code() != 204)
                    // For example, a 200 with a body emits that body. An error status completes
                    // empty rather than failing, because Retrofit leaves the body null in that
                    // case.
                    Maybe.just(body)
                else
                    Maybe.empty()
            }
            ?: Maybe.empty()
    }
}
